/*
 * Shows the result screen after a card is added. Its title, image, description and button text
 * depend on whether the stored login profile reports a car, and in both states the single button
 * only closes the screen.
 */
package com.ixvadex.abc.features.evdetro

import android.os.Bundle
import com.ixvadex.abc.R
import com.ixvadex.abc.core.android.BaseVBActivity
import com.ixvadex.abc.databinding.ActivityEvdetroAddedCarBinding
import com.ixvadex.abc.databinding.ToolbarWhiteBinding
import javax.inject.Inject
import store.DataStore

class EvdetroAddedCarActivity : BaseVBActivity<ActivityEvdetroAddedCarBinding>() {

    private val paymentUrl by lazy { intent.getStringExtra("payment_url") }
    private val paymentHeaders by lazy { intent.getSerializableExtra("payment_headers") as HashMap<String, String?> }

    /**
     * This field is lateinit, so onCreate throws UninitializedPropertyAccessException if it reads
     * the field before injection has set it.
     */
    @Inject
    internal lateinit var dataStore: DataStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        inflateBinding(ActivityEvdetroAddedCarBinding::inflate, false, ToolbarWhiteBinding::inflate)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // A missing login response or a missing profile snapshot gives null, which is not equal to
        // true, so either case counts as having no car.
        val hasCar = dataStore.loginResponse?.getProfileSnapshot()?.hasCar() == true

        if (hasCar) {
            binding?.apply {
                title.setText(R.string.added_car_has_car_title)
                image.setImageResource(R.drawable.success_animation)
                description.setText(R.string.added_car_has_car_desc)

                button.apply {
                    setText(R.string.general_ok)
                    setOnClickListener {
                        finish()
                    }
                }
            }

        } else {
            binding?.apply {
                title.setText(R.string.added_car_has_no_car_title)
                image.setImageResource(R.drawable.gif_player)
                description.setText(R.string.added_car_has_no_car_desc)

                button.apply {
                    setText(R.string.added_car_has_no_car_button)
                    setOnClickListener {
                        finish()
                    }
                }
            }
        }
    }
}
