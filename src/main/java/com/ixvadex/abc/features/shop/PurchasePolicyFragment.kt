/*
 * Shows the purchase policy in a fragment whose PurchasePolicyViewModel is shared through the host
 * activity's ViewModelStore. Once the activity exists, it observes policyMessage with
 * PolicyTitleUpdater. It then runs a FetchTask that reads purchasePolicy with Unit as input and
 * publishes its state to policyMessage, with policyViewModel.refresh() as its final argument. The
 * view is the inflated binding root wrapped in a loading layout. The binding is cleared when the
 * view is destroyed.
 */
package com.ixvadex.abc.features.shop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseFragment
import databinding.FragmentPurchasePolicyBinding
import viewmodel.observe
import tasks.FetchTask as ResourceRequest
import app.shop.PolicyTitleUpdater as PolicyResultHandler
import app.shop.PurchasePolicyViewModel

class PurchasePolicyFragment : BaseFragment<PurchasePolicyViewModel>() {

    var binding: FragmentPurchasePolicyBinding? = null

    override fun getViewModel() = viewModel

    @get:JvmName("viewModelValue") val viewModel: PurchasePolicyViewModel?
        get() {
            val activity = (activity) ?: return null
            return ViewModelProvider(activity.viewModelStore, viewModelFactory).get(PurchasePolicyViewModel::class.java)
        }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Registering the observer before the request runs means the states the request posts
        // reach the handler.
        observe(this, viewModel?.policyMessage, PolicyResultHandler(this))

        // No request is made while the fragment is detached, because the view model getter returns
        // null then.
        viewModel?.let { policyViewModel ->
            ResourceRequest(
                policyViewModel.purchasePolicy,
                Unit,
                policyViewModel.policyMessage,
                policyViewModel.appExceptionFactory
            ) { policyViewModel.refresh() }.run()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentPurchasePolicyBinding.inflate(inflater, container, false)
        // The binding was just assigned, so the assertion holds. The wrapper, not the binding
        // root, is what the fragment returns as its view.
        return wrapWithLoadingLayout(inflater.context, binding!!.root, true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
