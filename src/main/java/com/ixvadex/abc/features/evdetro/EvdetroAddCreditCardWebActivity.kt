/*
 * Hosts a WebView that loads a card-entry page, sending extra request headers taken from the
 * launching intent, and turns a result string into a dialog. The static handleCallback expects
 * "callback:" followed by a JSON object. A status of 1 opens the success dialog, and any other
 * status opens the error dialog with the payload's message. Neither dialog can be cancelled, and
 * each one finishes this screen when dismissed, so every handled result ends the activity.
 */
package com.ixvadex.abc.features.evdetro

import android.content.Intent
import android.os.Bundle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixvadex.abc.R
import com.ixvadex.abc.core.android.BaseVBActivity
import com.ixvadex.abc.databinding.ActivityEvdetroAddCreditCardWebBinding
import com.ixvadex.abc.databinding.ToolbarWhiteBinding
import org.json.JSONException
import org.json.JSONObject
import evdetro.CreditCardWebViewClient

class EvdetroAddCreditCardWebActivity : BaseVBActivity<ActivityEvdetroAddCreditCardWebBinding>() {

    private val url by lazy { intent.getStringExtra("url") ?: "" }
    private val headers by lazy { intent.getSerializableExtra("headers") as HashMap<String, String?> }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        inflateBinding(ActivityEvdetroAddCreditCardWebBinding::inflate, true, ToolbarWhiteBinding::inflate)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding?.secondWebView?.let { webView ->
            webView.settings.apply {
                javaScriptEnabled = true
                setSupportZoom(true)
                builtInZoomControls = true
                // Overview mode and wide viewport work together: the page is laid out at its own
                // viewport width and first shown zoomed out to fit the screen.
                setLoadWithOverviewMode(true)
                useWideViewPort = true
            }

            webView.webViewClient = CreditCardWebViewClient(this)

            webView.loadUrl(url, headers)
        }
    }

    fun showErrorDialog(message: String) {
        MaterialAlertDialogBuilder(this, 0).apply {
            setTitle(R.string.general_error)
            setMessage(message)
            setPositiveButton(R.string.general_ok, null)
            setCancelable(false)
            // OK has a null listener, so it only dismisses the dialog; the dismissal reaches this
            // listener, which closes the screen.
            setOnDismissListener {
                finish()
            }
        }.show()
    }

    fun showSuccessDialog() {
        MaterialAlertDialogBuilder(this, 0).apply {
            setTitle(R.string.payment)
            setMessage(getString(R.string.add_card_dialog_payment_info))
            // Starts the added-car screen without extras. Pressing the button also dismisses the
            // dialog, so the dismiss listener below calls finish as well.
            setPositiveButton(R.string.add_card_dialog_ok_type_two) { _, _ ->
                startActivity(Intent(this@EvdetroAddCreditCardWebActivity, EvdetroAddedCarActivity::class.java))
                finish()
            }
            setCancelable(false)
            setOnDismissListener {
                finish()
            }
        }.show()
    }

    companion object {

        @JvmStatic
        fun handleCallback(activity: EvdetroAddCreditCardWebActivity, paymentResponse: String?) {
            try {
                // For example, "callback:{"status":1,"message":"ok"}" is parsed as
                // {"status":1,"message":"ok"}. A null response reaches !! and throws a
                // NullPointerException, which is caught below.
                val callback = JSONObject(paymentResponse?.removePrefix("callback:")!!)

                val status = callback.getInt("status")
                // message is read before the status check, so a payload without "message" throws
                // JSONException even when status is 1, and no dialog opens.
                val message = callback.getString("message")

                when (status) {
                    1 -> activity.showSuccessDialog()
                    else -> activity.showErrorDialog(message)
                }
            } catch (e: JSONException) {
                // Malformed callback payloads are ignored.
            } catch (e: NullPointerException) {
                // Missing callback payloads are ignored.
            }

        }
    }


}
