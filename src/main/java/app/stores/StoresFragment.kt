/*
 * Hosts a Compose stores page. The type argument picks the composable and sets the view model's
 * mode before composition. The view model comes lazily from the fragment's own store.
 * onViewCreated starts the first load, and the page shows or hides a blocking progress dialog
 * through callbacks.
 */
package app.stores

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import app.evdetro.carinfo.ObserverDispatchLambda
import app.ui.base.BaseFragment

/**
 * One page of the directory: page type 0 lists the stores of the picked mall and category, type 1
 * the restaurants (category 1, no category choice). A store opens its page.
 */
class StoresFragment : BaseFragment<StoresViewModel>() {

    private var progressDialog: ProgressDialog? = null

    private val storesViewModel by lazy {
        ViewModelProvider(viewModelStore, getViewModelFactory())[StoresViewModel::class.java]
    }

    override fun getViewModel(): StoresViewModel = storesViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // With no arguments or no type key, this is not 1, so the page defaults to stores.
        val restaurants = arguments?.getInt("StoresFragment__type") == 1
        storesViewModel.mode = if (restaurants) StoreMode.RESTAURANT else StoreMode.STORE
        return ComposeView(inflater.context).apply {
            // Disposes the composition with the view tree's lifecycle, so it follows the
            // fragment's view rather than the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            val onItemClick = ObserverDispatchLambda(this@StoresFragment, 1, this)
            setContent {
                if (restaurants) {
                    StoresPageWithSelection(storesViewModel, ::showProgressDialog, ::hideProgressDialog) { onItemClick(it) }
                } else {
                    StoresPageWithoutSelection(storesViewModel, ::showProgressDialog, ::hideProgressDialog) { onItemClick(it) }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loads on a fresh start, and after recreation only if the view model has no page state
        // yet, so a rotation with data in place does not reload.
        if (savedInstanceState == null || storesViewModel.pageStateHolder.value == null) storesViewModel.getBranches()
    }

    fun showProgressDialog() {
        // Avoids stacking a second dialog when the page asks for it twice.
        if (progressDialog?.isShowing == true) return
        progressDialog = ProgressDialog.show(requireContext(), null, getString(com.ixvadex.abc.R.string.loading), true, false)
    }

    fun hideProgressDialog() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    override fun onDestroyView() {
        hideProgressDialog()
        super.onDestroyView()
    }
}
