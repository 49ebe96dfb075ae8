/*
 * Dialog click handler that launches a redeem of the option index fixed at construction in the
 * view model's scope, storing the job under the redeem key.
 */
package app.balance

import android.content.DialogInterface

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class RedeemClickListener(
        private val fragment: MyBalanceFragment,
        private val optionIndex: Int
) : DialogInterface.OnClickListener
{
    override fun onClick(di: DialogInterface, i: Int)
    {
        val vm = fragment.viewModel
        // replace any redeem job that is still registered
        vm.coroutines.remove("redeem")?.cancel()
        vm.coroutines["redeem"] = vm.viewModelScope.launch {
            vm.redeem(optionIndex)
        }
    }
}
