/*
 * Reports a balance load error: on the first load it swaps the loading wrapper to an error notice,
 * and later it shows a plain error message so the existing content stays.
 */
package app.balance

import com.ixvadex.abc.R
import com.ixvadex.abc.core.android.layout.Notice
import app.resource.Resource

class ShowBalanceErrorCoroutine(
        private val context: BindingContext<BalanceLoadResult>,
        private val fragment: MyBalanceFragment
) {
    suspend operator fun invoke(resourceValue: Resource<*>)
    {
        with(context) {
            val isFirstTime = state["first_time"] == true
            if (isFirstTime)
            {
                // A null message becomes the empty string.
                val message = resourceValue.message.orEmpty()
                val noInternetLabel = fragment.getString(R.string.label_no_internet)
                // The notice carries the resource's action alongside the no-internet label.
                fragment.findLoadingWrapper()?.showError(Notice(
                        message,
                        noInternetLabel,
                        resourceValue.action
                ))
            }
            else
            {
                fragment.showErrorMessage(resourceValue.message.orEmpty())
            }
        }
    }
}
