/*
 * Shows the loading view only while the shared first_time flag is true, so later reloads leave the
 * current content on screen.
 */
package app.balance

class HideLoadingOnFirstTimeCoroutine(
        private val context: BindingContext<BalanceLoadResult>,
        private val fragment: MyBalanceFragment
)
{
    suspend operator fun invoke()
    {
        with(context) {
            val isFirstTime = state["first_time"] == true
            if (isFirstTime)
            {
                fragment.findLoadingWrapper()?.showLoading()
            }
        }
    }
}
