/*
 * Bundles several small actions behind one no-argument function. The kind given at construction
 * picks a branch of the when in invoke, and ctx is cast to the type that branch needs, so a kind
 * paired with the wrong ctx throws ClassCastException. Most branches change state and return Unit;
 * kind 4 returns a ViewModelStore and kind 1 returns an N.a1_2 value.
 */
package app.shop

import androidx.compose.runtime.MutableState
import androidx.fragment.app.Fragment
import app.gift.ui.GiftCardToGiftTermsDirections
import app.resource.Resource
import app.ui.binding.BindingHolder
import app.ui.navigation.NavHelper
import com.ixvadex.abc.R
import com.ixvadex.abc.features.gift.GiftCardFragment
import com.ixvadex.abc.features.gift.GiftTermsType

class ShopActionDispatcher(
    private val kind: Int,
    private val ctx: Any
) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                (ctx as ShopItemViewModel).loading.value = true
                return Unit
            }
            1 -> {
                ctx as N.p0_2

                val slot = N.a1_2.b_5
                // Kind 1 returns the first answer that applies: a non-null b on the value looked
                // up for slot, then N.a1_2.g when d() on the N.c0_2 lookup is false, and otherwise
                // a choice made from sizeValue.
                val shared = C0.i_2.a(ctx, slot) as N.Z0_2?
                val cached = shared?.b
                if (cached != null) return cached

                val sizeValue = (C0.i_2.a(ctx, N.g0_2.a_5) as k0.v_2).a
                if (!(C0.i_2.a(ctx, N.d0_2.a_5) as N.c0_2).d()) return N.a1_2.g

                // The test is strictly greater than 0.5, so a result of 0.7 gives N.a1_2.e, while
                // exactly 0.5 or 0.3 gives N.a1_2.f.
                return if (H3.a_2.m(sizeValue) > 0.5) N.a1_2.e
                else N.a1_2.f
            }
            2 -> {
                val holder = ctx as P.a_2
                holder.j.value = !(holder.j.value as Boolean)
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

                val controller = NavHelper.navController(ctx)
                val direction = GiftCardToGiftTermsDirections(GiftTermsType.PRIVACY)
                controller.navigate(direction)
                return Unit
            }
            6 -> {
                ctx as Resource<*>

                // A null retry does nothing.
                ctx.retry?.invoke()
                return Unit
            }
            else -> {
                ctx as BindingHolder

                // Every kind not matched above, including 7 and negatives, lands here and switches
                // the bottom navigation to the more tab.
                ctx.bottomNav.selectedItemId = R.id.navigation_more
                return Unit
            }
        }
    }
}
