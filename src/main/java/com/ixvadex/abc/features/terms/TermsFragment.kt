/*
 * Shows the terms list in a recycler layout wrapped in a loading layout. When the view is created,
 * it subscribes TermsListObserver to the view model's termsResult. It then starts a UseCaseLoader
 * that is given termsUseCase, termsResult, exceptionFactory and mapTerms.
 */
package com.ixvadex.abc.features.terms

import com.ixvadex.abc.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseFragment
import app.ui.binding.RecyclerPairBinding
import viewmodel.observe
import presentation.UseCaseLoader
import app.terms.TermsListObserver
import app.terms.TermsViewModel

class TermsFragment : BaseFragment<TermsViewModel>() {

    /**
     * Holds the inflated layout only while the view exists: it is set in onCreateView and cleared
     * in onDestroyView.
     */
    var binding: RecyclerPairBinding? = null

    override fun setupActionBar() {
        actionBarHost?.setTitle(R.string.terms_and_conditions)
    }

    override fun getViewModel() = viewModel

    /**
     * The JvmName avoids a JVM signature clash, because this getter would otherwise compile to
     * getViewModel(), the same signature as the overridden method above. Each read builds a new
     * provider, but the view model store returns the same cached instance.
     */
    @get:JvmName("viewModelValue") val viewModel: TermsViewModel
        get() = ViewModelProvider(viewModelStore, viewModelFactory)[TermsViewModel::class.java]

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RecyclerPairBinding.inflate(inflater, container, false)
        // The binding!! cannot fail here because binding was assigned on the previous line.
        return wrapWithLoadingLayout(inflater.context, binding!!.root, true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view hierarchy be collected while the fragment
        // instance itself is kept.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.run {
            // The observer is registered before load() is called, so the subscription is in place
            // when loading starts.
            observe(termsResult, TermsListObserver(this@TermsFragment))
            UseCaseLoader(termsUseCase, Unit, termsResult, exceptionFactory, this::mapTerms).load()
        }
    }
}
