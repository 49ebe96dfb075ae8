/*
 * Bridges three callbacks to fragments held in target: a completed HMF task dismisses the
 * ShopItemDetailsFragment message, a failed one dismisses the SubcategoryFragment message, and a
 * barcode scan result starts a card-points lookup in CheckBalanceFragment. Each callback casts
 * target to its own fragment type, so an instance is only valid for the callback that matches it.
 */
package app.dispatch

import app.resource.Resource
import app.resource.ResourceStatus
import app.rewards.CardPointsObserver
import usecase.GetCardPointsUseCase as CardPointsUseCase
import com.ixvadex.abc.features.balance.CheckBalanceFragment
import com.ixvadex.abc.features.shop.ShopItemDetailsFragment
import com.ixvadex.abc.features.shop.SubcategoryFragment

class ActionDispatcher(@JvmField val kind: Int, @JvmField val target: Any?) :
    com.huawei.hmf.tasks.OnCompleteListener<Any?>, com.huawei.hmf.tasks.OnFailureListener,
    androidx.activity.result.ActivityResultCallback<com.journeyapps.barcodescanner.ScanIntentResult> {

    /**
     * Runs on any completion, successful or not, since task is not inspected.
     */
    override fun onComplete(task: com.huawei.hmf.tasks.Task<Any?>) {
        (target as ShopItemDetailsFragment).dismissMessage()
    }

    /**
     * Ignores scans with no contents and fragments without a view model; otherwise it sets
     * cardPoints to LOADING before executing the use case with the scanned contents.
     */
    override fun onActivityResult(scanResult: com.journeyapps.barcodescanner.ScanIntentResult) {
        val fragment = target as CheckBalanceFragment
        val contents = scanResult.contents
        if (contents != null) {
            val cardPointsViewModel = fragment.viewModel
            if (cardPointsViewModel != null) {
                cardPointsViewModel.cardPoints.value = Resource(ResourceStatus.LOADING)
                val params = CardPointsUseCase.Params(contents)
                val cardPointsObserver = CardPointsObserver(
                    cardPointsViewModel,
                    cardPointsViewModel.exceptionFactory,
                    cardPointsViewModel.navigator
                )
                cardPointsViewModel.useCase.execute(params, cardPointsObserver)
            }
        }
    }

    override fun onFailure(e: Exception) {
        (target as SubcategoryFragment).dismissMessage()
    }
}
