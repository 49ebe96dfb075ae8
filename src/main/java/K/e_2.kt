/*
 * Dispatches on a to a state write, a view-model extras lookup, a back press, gift-terms
 * navigation, or showing a progress dialog before a sign-up request. Only 2, 4, 5, 6 and 8 have
 * their own branches. Every other value, including 0, 1, 3 and 7, reaches else, which casts b to
 * GiftCardFragment, so a mismatched b throws ClassCastException. Side-effect branches return Unit.
 */
package K

import com.ixvadex.abc.R
import android.app.ProgressDialog
import android.view.WindowManager
import androidx.compose.runtime.MutableState
import com.ixvadex.abc.features.authentication.VerificationActivity
import com.ixvadex.abc.features.events.EventDetailsActivity
import com.ixvadex.abc.features.gift.GiftCardFragment
import com.ixvadex.abc.features.gift.GiftTermsType
import app.gift.ui.GiftCardToGiftTermsDirections
import kotlin.jvm.internal.Lambda
import app.shop.ShopItemViewModel
import app.verification.VerificationSuccessHandler as ResendOtpCallback

// Several merged lambda bodies; [a] selects which one runs on [b].
class e_2(
    @JvmField val a: Int,
    @JvmField val b: Any?,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = when (a) {
        2 -> {
            (b as ShopItemViewModel).loading.value = true
            Unit
        }
        4 -> {
            (b as MutableState<Boolean>).value = true
            Unit
        }
        5 -> {
            (b as androidx.activity.ComponentActivity).defaultViewModelCreationExtras
        }
        6 -> {
            val activity = b as VerificationActivity
            var progressDialog = activity.progressDialog
            val string = activity.getString(R.string.loading_message)
            // An existing dialog on the activity is reused; a new one is created only when none is
            // stored.
            if (progressDialog == null) {
                progressDialog = ProgressDialog(activity)
            }
            progressDialog.setMessage(string)
            progressDialog.setCancelable(false)
            try {
                progressDialog.show()
            } catch (e: WindowManager.BadTokenException) {
                // The activity may already be finishing; the dialog is simply not shown.
            }
            // This must come before the subscribe call, which reads the dialog from
            // activity.progressDialog, not from the local variable.
            activity.progressDialog = progressDialog
            // Sign-up sends the phone number, or an empty string when it is null, along with the
            // value stored under pref_uuid. Its subscription is registered with addDisposable.
            activity.addDisposable(
                activity.subscribeWithDialog(
                    activity.apiService.signUp(activity.phone.orEmpty(), activity.prefUtils.store.getString("pref_uuid").get()),
                    activity.progressDialog,
                    false,
                    false,
                    ResendOtpCallback(activity)
                )
            )
            Unit
        }
        8 -> {
            (b as EventDetailsActivity).onBackPressedDispatcher.onBackPressed()
            Unit
        }
        else -> {
            androidx.navigation.fragment.NavHostFragment.findNavController(b as GiftCardFragment).navigate(GiftCardToGiftTermsDirections(GiftTermsType.TERMS))
            Unit
        }
    }
}
