/*
 * Binds a loaded balance into the fragment's views; on the first load it also clears the shared
 * first_time flag and reveals the content.
 */
package app.balance

class BindBalanceCoroutine(
        private val context: BindingContext<BalanceLoadResult>,
        private val fragment: MyBalanceFragment
)
{
    suspend operator fun invoke(balance: BalanceLoadResult)
    {
        with(context) {
            val isFirstTime = state["first_time"] == true
            // With no binding, book is not updated either.
            fragment.binding?.let {
                fragment.book = balance.book
                fragment.bindActionButton(it)
                fragment.bindBalance(it, isFirstTime)
            }
            if (isFirstTime)
            {
                state["first_time"] = false
                fragment.findLoadingWrapper()?.showContent()
            }
        }
    }
}
