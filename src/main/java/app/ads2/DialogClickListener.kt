/*
 * Handles a dialog button click in one of two modes, fixed by whichever constructor was used:
 * opening a URL from the home fragment, or opening a feature's link from the main activity.
 * onClick branches on dfn, unwraps the fields that mode needs, starts an ACTION_VIEW intent,
 * reports any launch exception as a message, then dismisses the dialog.
 */
package app.ads2

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.model.Section
import com.ixvadex.abc.features.home.HomeFragment
import com.ixvadex.abc.features.home.MainActivity

// dfn 0 opens a URL for the home screen, otherwise the link of a feature from the main activity
class DialogClickListener : View.OnClickListener {
    private val dialog: AlertDialog?
    val dfn: Int
    private val mainActivity: MainActivity?
    private val feature: Section?
    private val fragment: HomeFragment?
    private val url: String?

    constructor(feature: Section?, dialog: AlertDialog?, mainActivity: MainActivity?) {
        this.feature = feature
        this.dialog = dialog
        this.mainActivity = mainActivity
        fragment = null
        url = null
        dfn = 1
    }

    constructor(fragment: HomeFragment?, url: String?, dialog: AlertDialog?) {
        this.fragment = fragment
        this.url = url
        this.dialog = dialog
        feature = null
        mainActivity = null
        dfn = 0
    }

    override fun onClick(v: View) {
        when (dfn) {
            0 -> {
                val fragment = fragment!!
                val url = url!!
                val finalUrl =
                    if (!url.startsWith("http://") and !url.startsWith("https://")) "https://$url" else url
                try {
                    val openUrlIntent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(finalUrl)
                    )
                    // This key is the value of Android's Browser.EXTRA_APPLICATION_ID.
                    openUrlIntent.putExtra("com.android.browser.application_id", "com.example.app")
                    fragment.startActivity(openUrlIntent)
                } catch (e: Exception) {
                    fragment.showMessage(e.message ?: "")
                }
                // The dialog is dismissed whether the launch succeeded or failed.
                if (dialog != null) dialog.dismiss()
            }
            else -> {
                // In this mode, feature, dialog and mainActivity must all be non-null, or the !!
                // throws before anything opens.
                val feature = feature!!
                val dialog = dialog!!
                val mainActivity = mainActivity!!
                val link = feature.link
                if (!link.isNullOrEmpty()) {
                    try {
                        mainActivity.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(link)
                            )
                        )
                    } catch (e: Exception) {
                        mainActivity.showMessage(e.message ?: "")
                    }
                }
                dialog.dismiss()
            }
        }
    }
}
