/*
 * Shows a screen whose button asks the user to confirm and then opens the phone dialer with the
 * support number filled in. The confirmation dialog is built each time the button is tapped.
 */
package com.ixvadex.abc.features.shop.support

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixvadex.abc.R
import com.ixvadex.abc.core.android.BaseVBActivity
import com.ixvadex.abc.databinding.ActivityCustomerSupportBinding
import com.ixvadex.abc.databinding.ToolbarDefaultBinding

class CustomerSupportActivity : BaseVBActivity<ActivityCustomerSupportBinding>() {
    fun showSupportDialog() {
        // Showing a dialog can throw BadTokenException when the activity's window is gone, for
        // example while it is finishing; the dialog is then silently skipped.
        try {
            MaterialAlertDialogBuilder(this).setTitle(R.string.dialog_confirm_call_support_title)
                .setMessage(R.string.dialog_confirm_call_support_message)
                .setPositiveButton(R.string.ok) { _, _ ->
                    // The support line, as the WhatsApp contact (ScreenClickListener) has it.
                    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:15550100000")))
                }.setNegativeButton(R.string.cancel, null).show()

        } catch (ignored: WindowManager.BadTokenException) {

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewBinding(ActivityCustomerSupportBinding::inflate, false, ToolbarDefaultBinding::inflate)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding?.button?.setOnClickListener {
            showSupportDialog()
        }

    }


}
