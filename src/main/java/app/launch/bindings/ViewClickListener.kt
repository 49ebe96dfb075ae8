/*
 * Dispatches view clicks from several screens by bindingId, casting binding to the screen each
 * branch expects; most branches just start another activity. The resend branch locks the label,
 * starts a timer, shows a blocking progress dialog, ensures a stored device UUID and subscribes to
 * the sign-up request. Unmatched ids, such as ID_HOME_NEW_GIFT, fall to the home branch. A binding
 * of another type throws ClassCastException.
 */
package app.launch.bindings

import android.view.WindowManager
import app.validation.FormValidator
import com.ixvadex.abc.R

/**
 * Click handler shared by several screens: `bindingId` selects the handler
 * and `binding` is the screen it acts on.
 */
internal class ViewClickListener(
    private val bindingId: Int,
    private val binding: Any,
) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View) {
        when (bindingId) {
            ID_BANNER -> {
                val activity = binding as com.ixvadex.abc.features.movies.MovieDetailsActivity
                val movieTitle = activity.getString(R.string.movie_banner_title)
                val moviePage = activity.getString(R.string.movies_page)
                val intent = android.content.Intent(activity, com.ixvadex.abc.features.web.WebViewActivity::class.java).apply {
                    putExtra("url", moviePage)
                    putExtra("title", movieTitle)
                }
                activity.startActivity(intent)
            }
            ID_PUSH -> {
                val activity = binding as com.ixvadex.abc.features.launch.PushActivity
                val splashIntent = android.content.Intent(activity, com.ixvadex.abc.features.launch.SplashActivity::class.java).apply {
                    // NEW_TASK plus CLEAR_TASK empties the back stack, so the splash screen
                    // restarts as the only activity and back cannot return to the push screen.
                    flags = android.content.Intent.FLAG_ACTIVITY_NEW_TASK or android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                activity.startActivity(splashIntent)
            }
            ID_GO_TO_CALL_US -> {
                val fragment = binding as com.ixvadex.abc.features.shop.ShopFragment
                val activity = fragment.requireActivity()
                val intent = android.content.Intent(activity, com.ixvadex.abc.features.shop.support.CustomerSupportActivity::class.java)
                fragment.startActivity(intent)
            }
            ID_SAVE_PROFILE -> {
                val activity = binding as com.ixvadex.abc.features.account.MyProfileFragment
                activity.formValidator?.let(FormValidator::validate)
            }
            ID_RESEND_OTP -> {
                val activity = binding as com.ixvadex.abc.features.authentication.VerificationActivity
                // The label is disabled first, so repeated taps cannot start another resend while
                // this one runs.
                activity.binding.label.isEnabled = false
                app.verification.ResendTimer(activity).start()
                // An existing progress dialog is reused. The one shown is stored back on the
                // activity, so it is passed to subscribeWithDialog and found on the next tap.
                val dialog = activity.progressDialog ?: android.app.ProgressDialog(activity)
                dialog.setMessage(activity.getString(R.string.common_progress_message))
                dialog.setCancelable(false)
                // show can throw BadTokenException when the activity's window is no longer valid;
                // the request still proceeds without the dialog.
                try { dialog.show() } catch (ignored: WindowManager.BadTokenException) { }
                activity.progressDialog = dialog
                val store = activity.prefUtils.store
                var uuid: String = store.getString("pref_uuid").get()
                // The UUID is created once: an empty stored value is replaced by a random UUID
                // that is saved, so later resends send the same id.
                if (uuid.isEmpty()) {
                    uuid = java.util.UUID.randomUUID().toString()
                    store.getString("pref_uuid").set(uuid)
                }
                // A null phone is sent as an empty string.
                activity.addDisposable(activity.subscribeWithDialog(
                    activity.apiService.signUp(activity.phone.orEmpty(), uuid), activity.progressDialog,
                    true, false, app.verification.VerificationSuccessHandler(activity),
                ))
            }
            ID_OPEN_PLAY_STORE -> {
                val activity = binding as com.ixvadex.abc.features.evdetro.EvdetroCarInfoActivity
                val intent = android.content.Intent(android.content.Intent.ACTION_VIEW).apply {
                    data = android.net.Uri.parse("https://play.google.com/store/apps/details?id=com.soffaparking.evdetro")
                }
                activity.startActivity(intent)
            }
            else -> {
                val fragment = binding as com.ixvadex.abc.features.home.HomeFragment
                val activity = fragment.activity
                // fragment.activity is null when the fragment is detached, so the click is then
                // ignored instead of throwing as requireActivity would.
                if (activity != null) {
                    val moviesIntent = android.content.Intent(activity, com.ixvadex.abc.features.movies.MoviesActivity::class.java)
                    fragment.startActivity(moviesIntent)
                }
            }
        }
    }

    companion object {
        const val ID_BANNER = 1
        const val ID_PUSH = 0
        const val ID_GO_TO_CALL_US = 2
        const val ID_HOME_NEW_GIFT = 6
        const val ID_SAVE_PROFILE = 4
        const val ID_RESEND_OTP = 5
        const val ID_OPEN_PLAY_STORE = 3
    }
}
