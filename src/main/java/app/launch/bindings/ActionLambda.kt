/*
 * Picks one of three no-argument actions by kind: 0 finishes the SplashActivity's task affinity, 1
 * sets a Boolean state to false, and any other kind posts true to the cart event.
 */
package app.launch.bindings

import app.shop.CartViewModel
import com.ixvadex.abc.features.launch.SplashActivity
import kotlin.jvm.internal.Lambda

/** No-argument function shared by several call sites; [kind] selects the body. */
class ActionLambda(private val kind: Int, private val target: Any?) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> { (target as SplashActivity).finishAffinity() }
        1 -> { (target as androidx.compose.runtime.MutableState<Boolean>).value = false
            Unit }
        else -> { (target as CartViewModel).event.post(true)
            Unit }
    }
}
