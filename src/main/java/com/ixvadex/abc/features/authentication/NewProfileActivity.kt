/*
 * Hosts MyProfileFragment in first-time setup mode and decides which prompt to show over it. Two
 * intent flags are read into fields. For a new user who did not come from the card flow and whose
 * login response has a card, a non-cancelable card dialog is built and shown, and onCreate returns
 * early. Otherwise, if info is missing, a simple alert asks the user to complete it.
 */
package com.ixvadex.abc.features.authentication

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import app.ui.base.BaseActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixvadex.abc.R
import com.ixvadex.abc.features.account.MyProfileFragment
import com.ixvadex.abc.features.home.MainActivity
import app.ui.binding.FrameContainerBinding
import text.ClickableTextPart
import text.applyTo
import text.withClickableParts

class NewProfileActivity : BaseActivity() {

    private val binding by lazy { FrameContainerBinding.inflate(layoutInflater) }
    /**
     * Set from "key_has_missing_info" in onCreate; triggers the completion alert.
     */
    var hasMissingInfo: Boolean = false
    /**
     * Set from "key_from_card" in onCreate; when true, the card dialog is skipped.
     */
    var fromCard: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentViewWithToolbar(binding.root, R.layout.include_toolbar_primary, false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        fromCard = intent.getBooleanExtra("key_from_card", false)
        hasMissingInfo = intent.getBooleanExtra("key_has_missing_info", false)

        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores it and adding again would stack a duplicate.
        if (savedInstanceState == null) supportFragmentManager.commit {
            add(R.id.frameLayoutContainer, MyProfileFragment().apply { arguments = bundleOf("key_first_time_setup" to true) }, null)
        }

        // On first-time setup, show the card dialog when a card is linked
        if (!fromCard && prefUtils.newUserPreference().get()) {
            if (dataStore.loginResponse?.card != null) {
                // A throwaway FrameLayout parent lets the root's layout params resolve without
                // attaching it.
                val root = layoutInflater.inflate(R.layout.item_card_dialog, FrameLayout(this), false) as LinearLayout
                val imgBtnCancel = root.findViewById<MaterialButton>(R.id.buttonCancel)
                val addBtnCard = root.findViewById<MaterialButton>(R.id.add_card)
                val tvTitle = root.findViewById<TextView>(R.id.titleCard)
                val tvDescription = root.findViewById<TextView>(R.id.textViewCardDescriptionCard)
                // The title embeds the card number from the same login response checked above.
                tvTitle.text = getString(
                    R.string.card,
                    dataStore.loginResponse!!.card!!.cardNumber
                )
                val dialog = MaterialAlertDialogBuilder(this).apply {
                    setView(root)
                    // Not cancelable, so only the buttons or the clickable text can close it.
                    setCancelable(false)
                }.create()
                imgBtnCancel.setOnClickListener {
                    dialog.dismiss()
                }
                addBtnCard.setOnClickListener {
                    dialog.dismiss()
                    // MainActivity is started, then a back press closes this screen.
                    startActivity(Intent(this, MainActivity::class.java))
                    onBackPressedDispatcher.onBackPressed()
                }
                // The description gets a clickable span in the primary color whose tap just
                // dismisses the dialog.
                getString(R.string.first_profile_complete_phone_card_msg) withClickableParts listOf(
                    ClickableTextPart(
                        callback = {
                            dialog.dismiss()
                        },
                        clickableForegroundColor = ContextCompat.getColor(root.context, R.color.colorPrimary),
                        clickableTextColor = ContextCompat.getColor(root.context, R.color.colorOnBackground),
                    )
                ) applyTo tvDescription
                dialog.show()
                // Returning here means the missing-info alert never shows while the card dialog is
                // up.
                return
            }

        }
        if (hasMissingInfo) {
            MaterialAlertDialogBuilder(this).apply {
                setTitle(R.string.please_complete_my_info_msg)
                setPositiveButton(R.string.generic_okay, null)
            }.show()
        }

    }
}
