package app.news

import android.view.View
import app.presentation.NavigatingObserver
import com.ixvadex.abc.exception.AppException
import com.ixvadex.abc.features.movies.MovieDetailsActivity
import com.ixvadex.abc.features.shop.CartFragment

/**
 * kind 1: a movie's YouTube button opens the mall's YouTube link (from the cached about response); kind 2: the cart's remove-coupon
 * button takes the coupon off the cart and reloads it.
 */
class YoutubeClickListener(val kind: Int, val target: Any?) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Any kind other than 1 takes the cart branch, and target must match that branch's cast.
        when (kind) {
            1 -> { val s = target as MovieDetailsActivity
                   s.openWebsite(s.dataStore.aboutResponse?.youtube) }
            else -> { val fragment = target as CartFragment
                      // With no view model yet, the tap does nothing.
                      val viewModel = fragment.viewModel ?: return
                      viewModel.removeCouponCodeUseCase.execute(Unit, object : NavigatingObserver<Any>(viewModel.appExceptionFactory, viewModel.navigator) {
                          // Runs only after the server accepts the removal. It clears the coupon
                          // flag, then reloads the cart items and totals.
                          override fun onNext(result: Any) {
                              viewModel.hasCouponLiveData.value = false
                              viewModel.loadCartItems()
                              viewModel.loadCartInfo()
                          }

                          override fun handleError(appException: AppException) = fragment.showMessage(appException.errorMessage)
                      }) }
        }
    }
}
