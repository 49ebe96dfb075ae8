/*
 * Shows a two-page pager under a Compose tab row and keeps the two in step both ways.
 * onViewCreated installs the pager adapter, starts a coroutine on the view lifecycle that
 * registers pageChangeListener, and sets DirectoryContent as the first Compose content. When the
 * user swipes, onPageSelected replaces that content with DirectoryTabs marked at the new index.
 * When a tab is tapped, onStoresSelected or onRestaurantsSelected moves the pager, which fires
 * onPageSelected again if the page actually changes.
 */
package com.ixvadex.abc.features.stores

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.stores.StoresPagerAdapter
import app.ui.base.AnalyticsFragment
import com.ixvadex.abc.R
import app.ui.binding.FragmentDirectoryBinding
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch

class DirectoryFragment : AnalyticsFragment<FragmentDirectoryBinding>() {
    /**
     * Only onPageSelected acts. The other two callbacks are no-ops because the tab row only needs
     * the settled page index.
     */
    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) = Unit

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

        override fun onPageSelected(position: Int) {
            // This replaces the whole Compose content on each page change. The safe calls skip the
            // update once binding is null.
            binding?.composeView?.setContent {
                DirectoryTabs(
                    selectedIndex = position,
                    onStoresSelected = ::onStoresSelected,
                    onRestaurantsSelected = ::onRestaurantsSelected
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflateBinding(container, BindingInflater, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.supportActionBar?.setTitle(R.string.home_title_here)

        binding?.run {
            // Uses childFragmentManager so the page fragments belong to this fragment rather than
            // to the activity.
            viewPager.adapter = StoresPagerAdapter(childFragmentManager)

            // This coroutine is tied to the view lifecycle. Destroying the view cancels it, which
            // runs the finally block in setupViewPager and detaches the listener.
            viewLifecycleOwner.lifecycleScope.launch {
                setupViewPager()
            }

            // Disposes the composition when the view tree's lifecycle is destroyed, not when the
            // window detaches.
            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            composeView.setContent {
                DirectoryContent()
            }
        }
    }

    // Keeps the page listener registered until the coroutine is cancelled.
    private suspend fun FragmentDirectoryBinding.setupViewPager(): Nothing = try {
        // The function returns Nothing because awaitCancellation only ends by throwing, so the
        // finally block is the only way out.
        viewPager.addOnPageChangeListener(pageChangeListener)
        awaitCancellation()
    } finally {
        viewPager.removeOnPageChangeListener(pageChangeListener)
    }

    fun onStoresSelected() {
        // Page index 0 is the stores page and index 1 is the restaurants page. Setting the same
        // index again changes nothing and fires no callback.
        binding?.viewPager?.currentItem = 0
    }

    fun onRestaurantsSelected() {
        binding?.viewPager?.currentItem = 1
    }

    /**
     * A stateless single instance that is passed to inflateBinding in place of a lambda.
     */
    private object BindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentDirectoryBinding> {
        override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): FragmentDirectoryBinding =
            FragmentDirectoryBinding.inflate(inflater, container, attachToParent)
    }
}
