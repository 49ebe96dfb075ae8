/*
 * Maps an integer kind, fixed at construction, to one small action on ctx that runs when the
 * object is invoked. Each branch casts ctx to the type it needs, so a wrong pairing throws
 * ClassCastException. Kind 4 returns the fragment's ViewModelStore and every other branch returns
 * Unit.
 */
package app.shop

import androidx.compose.runtime.MutableState
import androidx.fragment.app.Fragment
import app.gift.ui.GiftCardToGiftTermsDirections
import app.resource.Resource
import app.ui.binding.BindingHolder
import app.navigation.NavHelper
import com.ixvadex.abc.R
import com.ixvadex.abc.features.gift.GiftCardFragment
import com.ixvadex.abc.features.gift.GiftTermsType

class ShopActionDispatcher(
    private val kind: Int,
    private val ctx: Any
) : () -> Any {

    override fun invoke(): Any {
        // Kinds 1 and 2 are unused; any kind other than 0 to 6 falls through to the bottom-navigation branch.
        when (kind) {
            0 -> {
                (ctx as ShopItemViewModel).loading.value = true
                return Unit
            }
            3 -> {
                (ctx as MutableState<Boolean>).value = false
                return Unit
            }
            4 -> {
                ctx as Fragment

                return ctx.viewModelStore
            }
            5 -> {
                ctx as GiftCardFragment

                val controller = NavHelper.findNavController(ctx)
                val direction = GiftCardToGiftTermsDirections(GiftTermsType.PRIVACY)
                // Opens the gift terms screen with the PRIVACY type.
                controller.navigate(direction)
                return Unit
            }
            6 -> {
                ctx as Resource<*>

                // A null action does nothing.
                ctx.action?.invoke()
                return Unit
            }
            else -> {
                // This branch is reached for 1, 2 and every kind outside 0 to 6. For any of them
                // ctx must be a BindingHolder.
                ctx as BindingHolder

                ctx.bottomNav.selectedItemId = R.id.navigation_more
                return Unit
            }
        }
    }
}
