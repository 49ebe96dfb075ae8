/*
 * Shows a category's subcategories in a list with dividers and, on a tap, opens the items screen
 * for the chosen one. onAttach reads the category from the arguments. onCreateView creates the
 * binding, and onActivityCreated attaches the adapter and submits the list, so these steps rely on
 * that lifecycle order.
 */
package app.shop

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import app.model.Category
import app.ui.base.BaseFragment
import app.ui.binding.PairedRecyclerBinding
import com.ixvadex.abc.R
import androidx.core.content.res.ResourcesCompat
import app.navigation.NavHelper
import viewmodel.BaseViewModel

class CategoryFragment :
    BaseFragment<BaseViewModel>() {

    // region ui
    private var binding: PairedRecyclerBinding? = null
    // endregion


    // region data
    private lateinit var category: Category

    /**
     * Taps are ignored unless this fragment is still the current destination, so a second tap
     * after navigation has started does nothing. Before navigating, it clears the token and items
     * of the activity-scoped ItemsInCategoryViewModel, so the items screen starts empty instead of
     * showing the previous category's items.
     */
    private val adapter: CityListAdapter = CityListAdapter {
        val destination = NavHelper.findNavController(this).currentDestination
        if (destination != null && destination.id == R.id.categoryFragment) {
            val viewModel = activity?.let { a -> androidx.lifecycle.ViewModelProvider(a.viewModelStore, getViewModelFactory())[ItemsInCategoryViewModel::class.java] }
            viewModel?.continuationToken = null
            viewModel?.items?.setValue(null)
            val args = Bundle().apply {
                putString("categoryName", it.name)
                putLong("categoryId", it.id)
            }
            NavHelper.findNavController(this).navigate(R.id.action_categoryFragment_to_itemsInCategoryFragment, args, null)
        }
    }

    // endregion

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws if the "category" argument is missing, so this fragment cannot be shown without
        // it.
        category = arguments?.getParcelable<Category>("category") ?: run {
            throw IllegalStateException("Category not set")
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = PairedRecyclerBinding.inflate(layoutInflater, container, false)


        return binding!!.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding?.secondRecyclerView?.apply {
            addItemDecoration(
                DividerItemDecoration(binding!!.root.context, DividerItemDecoration.VERTICAL).also {
                    it.setDrawable(ResourcesCompat.getDrawable(this@CategoryFragment.resources, R.drawable.list_divider, null)!!)
                }
            )
            adapter = this@CategoryFragment.adapter
        }

        // When subCategories is null, nothing is submitted and the list stays empty.
        category.subCategories?.let {
            adapter.submitList(it)
        }



    }


}
