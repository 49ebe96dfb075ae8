/*
 * Turns each balance Resource into updates on a CheckBalanceFragment. Null resources are ignored.
 * ERROR and SUCCESS both call enableLoading before showing their result: an error becomes a
 * snackbar or a plain message, and a success is written as formatted text into the binding's
 * firstView.
 */
package app.rewards

import com.ixvadex.abc.R
import com.ixvadex.abc.features.balance.CheckBalanceFragment
import java.math.BigDecimal
import java.text.DecimalFormat
import app.resource.Resource
import app.resource.ResourceStatus

class BalanceUpdateHandler(private val fragment: CheckBalanceFragment) :
    (Resource<Pair<BigDecimal, String>>?) -> Unit {
    override fun invoke(resource: Resource<Pair<BigDecimal, String>>?) {
        if (resource == null) return
        when (resource.status) {
            ResourceStatus.LOADING -> fragment.onRetry()

            ResourceStatus.ERROR -> {
                fragment.enableLoading()
                // An error that carries an action gets a snackbar with that action. Otherwise only
                // the message is shown, as an empty string when it is null.
                resource
                    .action
                    ?.let { action ->
                        fragment.showSnackbarWithAction(
                            resId =
                                R.string
                                    .snackbar_prompt_go_to_send_money,
                            message = resource.message.orEmpty(),
                            action = action,
                        )
                    }
                    ?: fragment.showMessage(resource.message.orEmpty())
            }

            ResourceStatus.SUCCESS -> {
                fragment.enableLoading()
                val data = resource.data
                // A USD currency, in any letter case, keeps two decimals, so 1234.6 gives
                // "1,234.60". Any other currency, or a missing one, is rounded to whole units, so
                // the same amount gives "1,235".
                val formattedBalance =
                    if (data != null && data.second?.equals(
                            "USD",
                            ignoreCase = true,
                        ) == true
                    ) {
                        DecimalFormat("#,##0.00").format(data.first)
                    } else {
                        DecimalFormat("#,##0").format(data!!.first)
                    }
                // A missing currency is shown as LBP. Nothing is written once the fragment's
                // binding is null.
                fragment.binding?.firstView?.apply {
                    text =
                        this@BalanceUpdateHandler.fragment.getString(
                            R.string.fragment_sub_balance_balance,
                            formattedBalance,
                            data.second ?: "LBP",
                        )
                }
            }

            else -> Unit
        }
    }
}
