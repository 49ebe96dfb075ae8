/*
 * Base fragment that reports each resume and pause to the injected analytics handler, naming the
 * screen by the runtime class's simple name.
 */
package app.ui.base

import app.base.ui.BaseFragment
import com.ixvadex.abc.data.analytics.AnalyticsHandler
import javax.inject.Inject

abstract class AnalyticsActivity : BaseFragment() {

    @Inject lateinit var analytics: AnalyticsHandler

    public override fun onResume() {
        super.onResume()
        // javaClass resolves to the concrete subclass, so each subclass is logged under its own
        // name.
        analytics.onScreenResumed(javaClass.simpleName, javaClass.simpleName)
    }

    public override fun onPause() {
        super.onPause()
        analytics.onScreenPaused(javaClass.simpleName)
    }
}
