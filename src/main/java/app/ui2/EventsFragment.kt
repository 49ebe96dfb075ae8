/*
 * Shows banners in a recycler view placed inside a loading layout. onViewCreated builds a registry
 * of retry, message and data handlers, then passes each resource from the view model's events to
 * it in a coroutine of the view lifecycle, and only after that starts the load.
 */
package app.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.RecyclerView
import app.cinema.Banner
import app.ui.base.BaseFragment
import app.ui.binding.SplitRecyclerBinding
import observer.CollectorRegistry
import livedata.DetailsCollectorBinder
import livedata.DetailsLifecycleObserver
import com.ixvadex.abc.R
import com.ixvadex.abc.ui.blocks.LoadingLayout
import kotlinx.coroutines.launch

class EventsFragment : BaseFragment<EventsViewModel>() {
    private var binding: SplitRecyclerBinding? = null

    /**
     * ViewModelProvider returns the instance already held in this fragment's viewModelStore, so
     * both calls in onViewCreated reach the same view model.
     */
    override fun getViewModel(): EventsViewModel =
        ViewModelProvider(viewModelStore, viewModelFactory, CreationExtras.Empty).get(EventsViewModel::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val recyclerView = inflater.inflate(R.layout.split_recycler_view, container, false) as RecyclerView
        binding = SplitRecyclerBinding(recyclerView, recyclerView)
        // The recycler view goes in at index 0 of the loading layout, and that layout becomes the
        // fragment's root view.
        loadingLayout = LoadingLayout(inflater.context).apply { addView(binding!!.root, 0) }
        return loadingLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Because the binding is cleared here, the data handler uses safe calls and sets no
        // adapter once the view is gone.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val collectionRegistry = CollectorRegistry<List<Banner>>()
            .forRetry { onRetry() }.forMessages { resource ->
                showMessageWithAction(R.string.button_retry, resource.message ?: "", resource.action)
            }.forData {
                enableLoading()
                // Each data resource swaps in a new adapter built over that banner list.
                binding?.secondRecyclerView?.adapter = OffersAdapter(it) {}
            }

        getViewModel().events.observe(viewLifecycleOwner, DetailsCollectorBinder { resource ->
            viewLifecycleOwner.lifecycleScope.launch { collectionRegistry.handle(resource) }
        })

        viewLifecycleOwner.lifecycle.addObserver(DetailsLifecycleObserver(collectionRegistry))

        getViewModel().getEvents()
    }
}
