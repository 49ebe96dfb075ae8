/*
 * Shows the About screen in a ComposeView wrapped in the base loading layout. Once the view
 * exists, it adds a menu whose callback opens the dialer. It registers an observer on the view
 * model's resultLiveData that redraws the Compose content for each reply. It then builds an
 * AboutResultObserver from the view model's use case, live data and exception factory, and starts
 * it.
 */
package com.ixvadex.abc.features.about

import app.about.AboutMenuProvider
import app.about.AboutResultObserver
import app.about.AboutViewModel
import app.about.AboutComposables
import io.reactivex.disposables.CompositeDisposable
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseFragment
import com.ixvadex.abc.R
import viewmodel.observe

internal class AboutFragment : BaseFragment<AboutViewModel>() {

    private var composeView: ComposeView? = null

    override fun setupActionBar() {
        actionBarHost?.setTitle(R.string.about_entry)
    }

    override fun getViewModel() = viewModel

    @get:JvmName("viewModelValue") val viewModel: AboutViewModel?
        get() = activity?.let {
            // Scoped to the activity's ViewModelStore, so fragments of the same activity share
            // this instance; the getter returns null while the fragment is detached.
            ViewModelProvider(it.viewModelStore, viewModelFactory)[AboutViewModel::class.java]
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val composeView = ComposeView(inflater.context).apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }
        // Kept so that the result observer can replace the content later; it is cleared in
        // onDestroyView.
        this.composeView = composeView

        return wrapWithLoadingLayout(inflater.context, composeView, true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        composeView = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner, so the menu is removed together with the view.
        activity?.addMenuProvider(
            AboutMenuProvider(this) { phoneNumber ->
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
                // Without a dialer app, startActivity throws ActivityNotFoundException; catching
                // it leaves the tap with no effect.
                try {
                    startActivity(intent)
                } catch (exception: ActivityNotFoundException) {
                    // Ignored.
                }
            },
            viewLifecycleOwner,
        )

        // Each loaded About reply is drawn; a social icon opens its page.
        observe(viewModel?.resultLiveData) { about ->
            composeView?.setContent {
                // A null name is shown as an empty string. The social links are passed to the
                // composable as they are.
                AboutComposables.AboutScreenContent(about.name.orEmpty(), about.instagram, about.youtube, about.facebook, about.twitter) { url ->
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }
            }
        }

        // Skipped when the view model is null. Each new view gets a fresh CompositeDisposable.
        viewModel?.run {
            AboutResultObserver(
                this,
                useCase,
                Unit,
                resultLiveData,
                exceptionFactory,
                CompositeDisposable(),
            ).observe()
        }
    }
}
