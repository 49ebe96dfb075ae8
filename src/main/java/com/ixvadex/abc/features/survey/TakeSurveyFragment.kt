/*
 * Shows a Compose survey screen backed by TakeSurveyViewModel, which is built from the injected
 * viewModelFactory. onCreateView creates a ComposeView and keeps it in composeView until
 * onDestroyView. onViewCreated then sets the titles, sets the content and asks the view model to
 * load the survey. The factory must be injected before onViewCreated, because that is where
 * viewModel is first used.
 */
package com.ixvadex.abc.features.survey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import viewmodel.ViewModelFactory
import app.survey.SurveyScreen
import app.survey.TakeSurveyViewModel
import app.ui.base.AnalyticsActivity
import com.ixvadex.abc.R
import javax.inject.Inject

class TakeSurveyFragment : AnalyticsActivity() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory

    /**
     * Created on first access, which makes viewModelFactory a precondition at that point.
     */
    private val viewModel by lazy {
        ViewModelProvider(viewModelStore, viewModelFactory)[TakeSurveyViewModel::class.java]
    }

    internal var composeView: ComposeView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val service = ComposeView(inflater.context)
        // Ties disposal of the composition to the destruction of the view tree's lifecycle.
        service.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView = service
        return service
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the reference so the destroyed view is not held, and the safe call in
        // onViewCreated skips a missing view.
        composeView = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.supportActionBar?.setTitle(R.string.scratch_card_take_scratch_card_here)
        activity?.setTitle(R.string.scratch_card_take_scratch_card_here)

        composeView?.setContent {
            SurveyScreen(viewModel = viewModel, onBackClick = {
                findNavController().navigateUp()
            })
        }
        // Runs after setContent, and again each time the view is recreated.
        viewModel.getSurvey()
    }
}
