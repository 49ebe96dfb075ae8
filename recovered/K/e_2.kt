/*
 * Dispatches on a to one of ten no-argument actions over b: state writes, lookups, a back press,
 * gift-terms navigation, or showing a progress dialog before resending an OTP. Each branch casts b
 * to the type it needs, so a mismatched pair throws ClassCastException, and every a outside 0..8
 * reaches the gift-card branch. Branches with side effects return Unit; the others return what the
 * called member yields.
 */
package K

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
import verification.ResendOtpCallback

// Several merged lambda bodies; [a] selects which one runs on [b].
class e_2(
    @JvmField val a: Int,
    @JvmField val b: Any?,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = when (a) {
        0 -> (b as M.l_2).b()
        1 -> (b as L.f_2).c.a
        2 -> {
            (b as ShopItemViewModel).loading.i(true)
            Unit
        }
        3 -> (b as N.z_2).e()
        4 -> {
            (b as MutableState<Boolean>).value = true
            Unit
        }
        5 -> {
            (b as d.i_2).defaultViewModelCreationExtras
        }
        6 -> {
            val activity = b as VerificationActivity
            var progressDialog = activity.progressDialog
            val string = activity.getString(2131952030)
            // A dialog left on the activity by an earlier call is reused, not replaced.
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
            // This assignment must come before the subscribe call, which reads the dialog from
            // activity.progressDialog rather than from the local variable.
            activity.progressDialog = progressDialog
            // The resend request carries the phone number and the current verification state, and
            // its subscription is handed to addDisposable.
            activity.addDisposable(
                activity.subscribeWithDialog(
                    activity.getApiService().resendAuthOtp(activity.phoneNumber, activity.viewModel().verificationState.getValue()),
                    activity.progressDialog,
                    false,
                    false,
                    ResendOtpCallback(activity)
                )
            )
            Unit
        }
        7 -> o4.v_2.D(b as Array<Any?>)
        8 -> {
            (b as EventDetailsActivity).onBackPressedDispatcher.d()
            Unit
        }
        else -> {
            V0.j_2.o((b as GiftCardFragment)).p(GiftCardToGiftTermsDirections(GiftTermsType.TERMS))
            Unit
        }
    }
}
