/*
 * Adapts one object to many single-method callback interfaces, so one class serves as event
 * encoder, scan-result handler, curve function, component factory, o4.s_2 builder, analytics
 * logger and reload trigger. Every override except apply casts target to the one type it needs, so
 * an instance only works through the interface that matches its target, and any other call fails
 * with ClassCastException. Only f reads kind.
 */
package app.dispatch

import android.content.Context
import android.os.Bundle
import android.util.Log
import app.common.Resource
import app.common.ResourceStatus
import app.rewards.CardPointsObserver
import app.rewards.usecase.CardPointsUseCase
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger
import com.ixvadex.abc.features.balance.CheckBalanceFragment
import com.ixvadex.abc.features.shop.ShopItemDetailsFragment
import com.ixvadex.abc.features.shop.SubcategoryFragment
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

class ActionDispatcher(@JvmField val kind: Int, @JvmField val target: Any?) :
    C6.e_2, f8.c_2, f8.e_2, a5.a_2.a_3, P4.g_2, AnalyticsEventLogger, l0.i_2,
    g.b_2, K3.i_2, D4.e_2.a_2 {

    override fun a() {
        (target as ShopItemDetailsFragment).reload()
    }

    /**
     * Turns a c7.v_2 event into bytes: c7.w_2.b.f encodes it to a string, which is logged at debug
     * level under the EventGDTLogger tag and then converted with the Ge.a_2.b charset; target is
     * not used.
     */
    override fun apply(value: Any?): Any? {
        val event = value as c7.v_2
        val encoded = c7.w_2.b.f(event)
        Log.d("EventGDTLogger", "Session Event: $encoded")
        val array = encoded.toByteArray(Ge.a_2.b)
        return array
    }

    /**
     * Acts only when the scan produced contents and the fragment has a view model; otherwise the
     * result is dropped. LOADING is published before the use case starts, so observers of
     * cardPoints see the loading state ahead of whatever CardPointsObserver reports.
     */
    override fun b(event: Any?) {
        val scanResult = event as ja.p_2
        val fragment = target as CheckBalanceFragment
        val contents = scanResult.a
        if (contents != null) {
            val cardPointsViewModel = fragment.viewModel
            if (cardPointsViewModel != null) {
                cardPointsViewModel.cardPoints.i(Resource(ResourceStatus.LOADING))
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

    /**
     * target is a file name here. Nothing happens when enabled is false; when true, J4.a_2 reads
     * it, and r5.a_2.y is called only if both b and c of the result are non-null. Any exception
     * ends the call with no effect.
     */
    override fun c(enabled: Boolean) {
        val fileName = target as String
        if (enabled) {
            try {
                val instrumentData = J4.a_2(fileName)
                if (instrumentData.b != null && instrumentData.c != null) {
                    r5.a_2.y(instrumentData.a, instrumentData.toString())
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Two-part curve using the l0.p_2 fields: an input at or above field d times field e gives
     * (input^(1/a) - c) / b, a smaller one gives input / d. Example with a = 2, b = 1, c = 0, d =
     * 10, field e = 0.1: the threshold is 1.0, so input 4 gives (2 - 0) / 1 = 2 and input 0.5
     * gives 0.05.
     */
    override fun e(e: Double): Double {
        val params = target as l0.p_2
        val scale = params.b
        val linearLimit = params.e
        val linearSlope = params.d
        return if (e >= linearLimit * linearSlope) (Math.pow(e, 1.0 / params.a) - params.c) / scale
        else e / linearSlope
    }

    override fun execute(): Any? {
        return (target as Z4.c_2).c()
    }

    /**
     * kind 0 hands back target unchanged; any other kind builds an N6.e_2 from container lookups,
     * and then target must be the C6.v_2 naming the Executor to fetch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun f(container: C6.w_2): Any? {
        return when (kind) {
            0 -> target
            else -> N6.e_2(
                container.a(Context::class.java),
                container.a(x6.f_2::class.java).d(),
                container.h(N6.f_2::class.java),
                container.c(Z6.g_2::class.java),
                container.d(target as C6.v_2<Executor>)
            )
        }
    }

    override fun get(): Any? {
        val config = target as o4.a_2
        val maxSize = config.a
        // maxSize scaled by config.b and truncated toward zero; for example a = 100 and b = 0.5
        // give 50.
        val lowerBound = (maxSize * config.b).toInt()
        // Five seconds as 5000 milliseconds, passed as the last argument.
        val toMillis = TimeUnit.SECONDS.toMillis(5L)
        return o4.s_2(
            maxSize,
            Int.MAX_VALUE,
            lowerBound,
            50,
            config.c,
            toMillis
        )
    }

    /**
     * Forwards name and bundle unchanged to the static AnalyticsDeferredProxy.b, with target as
     * the proxy instance.
     */
    override fun logEvent(str: String, bundle: Bundle?) {
        AnalyticsDeferredProxy.b(target as AnalyticsDeferredProxy, str, bundle)
    }

    /**
     * Any failure reloads the SubcategoryFragment target; e is not inspected.
     */
    override fun onFailure(e: Exception) {
        (target as SubcategoryFragment).reload()
    }
}
