/*
 * Collects a phone number and a dialing code, then hands the combined number to
 * VerificationActivity. The spinner is filled from the list that profileHelper.countries holds
 * when the screen is created. Selecting an item overwrites countryCode, which starts as "+961".
 * The button runs validatePhone, which rejects short input and otherwise starts verification with
 * the full number under "key_phone".
 */
package com.ixvadex.abc.features.authentication

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import app.ui.base.BaseActivity
import com.ixvadex.abc.R
import com.ixvadex.abc.data.crashlytics.CrashlyticsHandler
import app.ui.binding.LoginBinding
import javax.inject.Inject
import app.cinema.Country
import profile.ProfileHelper
import timber.log.Timber

class LoginActivity : BaseActivity() {

    @Inject
    lateinit var profileHelper: ProfileHelper

    @Inject
    lateinit var crashlyticsHandler: CrashlyticsHandler

    private val binding: LoginBinding by lazy { LoginBinding.inflate(layoutInflater) }
    private var pendingPhone: String? = null
    private var progressDialog: ProgressDialog? = null
    /**
     * Used as is if no spinner selection event ever fires.
     */
    private var countryCode: String = "+961"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewWithToolbar(binding.root, R.layout.include_toolbar_primary, false)
        binding.button.setOnClickListener { validatePhone() }

        // Read once, so the listener's positions always index the same list the adapter shows.
        val countries: List<Country> = profileHelper.countries.value
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
                Timber.d("Nothing Selected")
            }

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                Timber.d("On item selected : $position")
                countryCode = countries[position].phoneCode
            }
        }
        val adapter = ArrayAdapter(binding.root.context, R.layout.item_spinner, countries)
        adapter.setDropDownViewResource(R.layout.item_spinner)
        binding.spinner.adapter = adapter
        // Preselect the default dialing code, or nothing if it is not listed
        val defaultPosition = countries.indexOfFirst { it.phoneCode == "+961" }
        binding.spinner.setSelection(defaultPosition)

    }


    private fun validatePhone() {
        val phoneText = binding.editTextPhone.text?.trim()
        // After trimming, fewer than five characters counts as invalid.
        if (phoneText.isNullOrEmpty() || phoneText.length < 5) {
            showError("Phone is not valid")
        } else {
            // No separator is added: "+961" and "71234567" give "+96171234567".
            val completePhone = StringBuilder()
                .append(countryCode)
                .append(phoneText)
                .toString()
            pendingPhone = completePhone
            startActivity(Intent(this@LoginActivity, VerificationActivity::class.java).apply {
                putExtra("key_phone", pendingPhone)
            })
        }

    }
}
