package app.launch.bindings

import app.shop.CartViewModel
import com.ixvadex.abc.features.launch.SplashActivity
import kotlin.jvm.internal.Lambda

/** No-argument function shared by several call sites; [kind] selects the body. */
class ActionLambda(private val kind: Int, private val target: Any?) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> { (target as SplashActivity).finishAffinity() }
        1 -> { (target as Q.h0_2).value = false
            Unit }
        2 -> { val state = target as K.A_2
            // True when c equals the nested a.a of the current value; a null value or link gives
            // false unless c is null.
            state.c == (state.b.value as K0.z_2?)?.a?.a }
        3 -> { (target as CartViewModel).event.post(true)
            Unit }
        else -> (target as y.e0_2).b()
    }
}
