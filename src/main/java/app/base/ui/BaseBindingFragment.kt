package app.base.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.ixvadex.abc.core.android.layout.LoadingWrapper

/**
 * Base fragment for implementing view binding.
 */
abstract class BaseBindingFragment<VB : ViewBinding> : BaseFragment() {

    /** The binding associated to the instance. */
    var binding: VB? = null
        private set

    /**
     * Inflates the views for the fragment.
     *
     * @param container Container for the created views.
     * @param viewBindingProvider Provides the binding for this instance.
     * @param loadingIncluded Wraps the view(s) with a [LoadingWrapper].
     */
    protected fun inflateBinding(
            container: ViewGroup?,
            viewBindingProvider: (LayoutInflater, ViewGroup?, Boolean) -> VB?,
            loadingIncluded: Boolean = true
    ): View? {
        // Each wrapper in order wraps the result of the previous one, starting from the binding
        // root.
        val viewWrappers = listOfNotNull(
                if (loadingIncluded) LoadingWrapper else null
        )

        binding = viewBindingProvider(layoutInflater, container, false)

        // A null root or a wrapper returning null makes the returned view null.
        return viewWrappers.fold(binding?.root) { view, wrapper ->
            wrapper.wrap(view)?.apply {
                // The tag lets findLoadingWrapper locate the wrapper with findViewWithTag.
                tag = wrapper.viewClass
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the binding does not keep the destroyed views alive; it is null again until
        // the next inflateBinding.
        binding = null
    }

}
