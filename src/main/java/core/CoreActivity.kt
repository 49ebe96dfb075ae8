package core

import android.view.View
import android.widget.ViewAnimator
import androidx.appcompat.widget.Toolbar
import app.ui.toolbar.ToolbarWrapper
import app.ui.toolbar.ViewWrapper
import com.google.android.material.snackbar.Snackbar
import com.ixvadex.abc.R
import com.ixvadex.abc.core.android.layout.LoadingWrapper
import dagger.android.support.DaggerAppCompatActivity

/**
 * Injected activity with the content states every screen shares: loading, content and error with
 * retry. They act on the [LoadingWrapper] put around the content by [attachWrappers], and on the
 * reload switcher (child 0 loading view, child 1 content) that BaseActivity builds.
 */
abstract class CoreActivity : DaggerAppCompatActivity() {
    /** Set by the component's members injector; the fragments of this screen get their injector from it. */
    lateinit var androidInjector: dagger.android.DispatchingAndroidInjector<Any>
    /**
     * Reading this before the members injector has run throws, because the field is lateinit.
     */
    override fun androidInjector(): dagger.android.AndroidInjector<Any> = androidInjector

    /** The toolbar installed as action bar by [attachWrappers], if any. */
    var toolbar: Toolbar? = null
        protected set

    /**
     * Wraps [view] with each wrapper in order (the first innermost), tags each wrapper view with
     * its class so it can be found again, sets the result as content and installs the toolbar of
     * a [ToolbarWrapper] as the action bar.
     */
    fun attachWrappers(view: View, wrappers: List<ViewWrapper<View>>) {
        // A wrapper that returns null leaves the content as is, and that view then gets the
        // wrapper's class as its tag.
        val root = wrappers.fold(view) { content, wrapper ->
            val wrapped = wrapper.wrap(content) ?: content
            wrapped.tag = wrapper.viewClass
            // With several ToolbarWrappers, the outermost one's toolbar is the one kept.
            if (wrapped is ToolbarWrapper) toolbar = wrapped.toolbar
            wrapped
        }
        setContentView(root)
        // Runs after setContentView, so the toolbar is already in the window when it becomes the
        // action bar.
        toolbar?.let { setSupportActionBar(it) }
    }

    /**
     * Finds the wrapper by the class tag that attachWrappers set. Returns null when no
     * LoadingWrapper was attached.
     */
    fun findLoadingWrapper(): LoadingWrapper? =
        window.decorView.findViewWithTag<LoadingWrapper>(LoadingWrapper::class.java)

    private fun stateSwitcher(): ViewAnimator? = findViewById(R.id.loading_switcher)

    open fun showLoading() {
        findLoadingWrapper()?.showLoading()
        // A screen may have the wrapper, the switcher, both or neither. Each one that is absent is
        // skipped.
        stateSwitcher()?.displayedChild = 0
    }

    open fun showContent() {
        findLoadingWrapper()?.showContent()
        stateSwitcher()?.displayedChild = 1
    }

    /** Shows [message] in place of the content, with a [actionRes] button that runs [retry]. */
    open fun showError(actionRes: Int, message: String, retry: () -> Unit) {
        val wrapper = findLoadingWrapper()
        if (wrapper != null) {
            // Both paths run onRetry before retry, so the loading state shows before the reload
            // starts.
            wrapper.showError(message, getString(actionRes)) { onRetry(); retry() }
        } else {
            // Without a loading wrapper, the error shows in a snackbar that stays until its action
            // runs or it is dismissed.
            Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_INDEFINITE)
                .setAction(actionRes) { onRetry(); retry() }
                .show()
        }
    }

    /** A short error about the input, shown over the content. */
    open fun showError(message: String) {
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show()
    }

    /** Called when the user retries after an error: the loading state comes back. */
    open fun onRetry() {
        findLoadingWrapper()?.showLoading()
    }
}
