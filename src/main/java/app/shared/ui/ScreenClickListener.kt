/*
 * Handles seven click actions chosen by kind across several screens: opening the facebook link
 * from the movie screen's about data, going to the cart, contacting support through a messaging
 * app, showing a car-added notice, requesting location permission on login, pasting a copied code
 * into the PIN inputs, and refreshing the home movies. Each branch casts target to the type it
 * needs.
 */
package app.shared.ui

import com.ixvadex.abc.R
import android.content.ActivityNotFoundException
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import app.dialog.DialogClickListener
import app.launch.bindings.CarFormListener
import app.navigation.NavHelper
import app.permissions.PermissionRequester
import app.permissions.PermissionType
import app.shop.DismissActionListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixvadex.abc.features.authentication.LoginActivity
import com.ixvadex.abc.features.authentication.VerificationActivity
import com.ixvadex.abc.features.home.HomeFragment
import com.ixvadex.abc.features.movies.MovieDetailsActivity
import com.ixvadex.abc.features.shop.ShopItemDetailsFragment
import com.ixvadex.abc.features.shop.support.CustomerSupportActivity
import com.ixvadex.abc.features.evdetro.EvdetroAddedCarActivity

// kind selects the click action; target is the object that action works on
class ScreenClickListener(val kind: Int, val target: Any?) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val activity = target as MovieDetailsActivity
                activity.openWebsite(activity.dataStore.aboutResponse?.facebook)
            }
            1 -> {
                val fragment = target as ShopItemDetailsFragment
                NavHelper.findNavController(fragment).navigate(R.id.action_global_cart, null, null)
            }
            2 -> {
                val activity = target as CustomerSupportActivity
                try {
                    // Only a successful lookup of the com.whatsapp package leads on to the
                    // intents; if it is not installed, the support dialog is shown instead.
                    activity.getPackageManager().getPackageInfo("com.whatsapp", 0)
                } catch (e: PackageManager.NameNotFoundException) {
                    activity.showSupportDialog()
                    return
                }
                // Any failure of the link intent falls back to the SENDTO intent; if that fails
                // with either caught exception the support dialog is shown, while other exceptions
                // propagate.
                try {
                    activity.startActivity(Intent("android.intent.action.VIEW", Uri.parse("https://wa.me/15550100000")))
                } catch (e: Exception) {
                    // falls back to an SMS intent handled by WhatsApp
                    try {
                        val smsIntent = Intent("android.intent.action.SENDTO", Uri.parse("smsto:15550100000"))
                        smsIntent.setPackage("com.whatsapp")
                        activity.startActivity(smsIntent)
                    } catch (e2: PackageManager.NameNotFoundException) {
                        activity.showSupportDialog()
                    } catch (e2: ActivityNotFoundException) {
                        activity.showSupportDialog()
                    }
                }
            }
            3 -> {
                val ctx = target as EvdetroAddedCarActivity
                val builder = MaterialAlertDialogBuilder(ctx, 0)
                builder.setTitle(R.string.dialog_notice_title)
                val message = ctx.getString(R.string.evdetro_car_added_message)
                builder.setMessage(message)
                builder.setPositiveButton(R.string.button_close, DialogClickListener(1, ctx))
                // The notice cannot be cancelled by back or outside taps, so it closes through the
                // Close button, and that dismissal also fires the dismiss listener.
                builder.setCancelable(false)
                builder.setOnDismissListener(DismissActionListener(1, ctx))
                builder.show()
            }
            4 -> {
                val activity = target as LoginActivity
                // CarFormListener with these arguments is passed to PermissionRequester as the
                // follow-up for the location request.
                val followUp = CarFormListener(13, activity)
                PermissionRequester.request(activity, PermissionType.LOCATION, followUp)
            }
            5 -> {
                val activity = target as VerificationActivity
                val cm = ContextCompat.getSystemService(activity, ClipboardManager::class.java)
                if (cm != null) {
                    val clip = cm.getPrimaryClip()
                    // An empty or missing clip leaves the inputs untouched.
                    if (clip != null && clip.getItemCount() > 0) {
                        try {
                            val code = clip.getItemAt(0).getText().toString()
                            // Each input gets the clip character at its index; extra characters
                            // are dropped and inputs past the end are cleared. For example, "1234"
                            // across six inputs fills the first four and empties the last two.
                            activity.binding.pinView.inputs.forEachIndexed { i, input -> input.setText(code.getOrNull(i)?.toString().orEmpty()) }
                        } catch (e: Exception) {
                            // Failures while reading or pasting are printed and otherwise ignored.
                            e.printStackTrace()
                        }
                    }
                }
            }
            else -> {
                val fragment = target as HomeFragment
                fragment.refreshMovies(HomeFragment.NavigateToPrimaryAction(fragment))
            }
        }
    }
}
