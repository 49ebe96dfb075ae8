/*
 * Binding-based fragment base whose resume and pause are reported to analytics under the concrete
 * subclass's simple name, so subclasses are tracked without extra code; the fragment name is
 * passed for both arguments.
 */
package app.ui.base

import app.base.ui.BaseBindingFragment
import com.ixvadex.abc.data.analytics.AnalyticsHandler
import androidx.viewbinding.ViewBinding
import javax.inject.Inject

/**
 * Extended [BaseBindingFragment] implementation which triggers
 * analytics on resume/pause.
 */
abstract class AnalyticsFragment<VB : ViewBinding> : BaseBindingFragment<VB>() {

    /**
     * Must be injected before onResume runs; reading an uninitialized lateinit property throws.
     */
    @Inject lateinit var analytics: AnalyticsHandler

    public override fun onResume() {
        super.onResume()
        analytics.onScreenResumed(javaClass.simpleName, javaClass.simpleName)
    }

    public override fun onPause() {
        super.onPause()
        analytics.onScreenPaused(javaClass.simpleName)
    }
}
