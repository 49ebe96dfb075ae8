package app.repository

import app.di.value
import app.di.withBase
import app.shared.ui.MoviesViewModel
import app.survey.SurveyRepository
import app.survey.TakeSurveyViewModel
import profile.RedeemPointsUseCase
import usecase.GetSurveyUseCase
import usecase.SubmitSurveyUseCase
import javax.inject.Provider

/**
 * Kind 3 builds the points redemption use case from the loyalty API, session, preferences and
 * data store; kind 2 the survey view model from the survey repository; any other kind builds the
 * movies view model from the sections and showtimes use cases, the error mapper and the navigator.
 */
class CompositeRepositoryFactory(
    private val p0: Provider<*>,
    private val p1: Provider<*>,
    private val p2: Provider<*>,
    private val p3: Provider<*>,
    private val kind: Int
) : Provider<Any> {
    /**
     * Kind is fixed per instance; every kind other than 2 and 3 builds the movies view model.
     */
    override fun get(): Any = when (kind) {
        // The four values go to the constructor in provider order p0 to p3.
        3 -> RedeemPointsUseCase(p0.value(), p1.value(), p2.value(), p3.value())
        // One survey repository is shared by both use cases; p1 is not read for this kind.
        2 -> p0.value<SurveyRepository>().let { TakeSurveyViewModel(GetSurveyUseCase(it), SubmitSurveyUseCase(it)).withBase(p2, p3) }
        else -> MoviesViewModel(p0.value(), p1.value()).withBase(p2, p3)
    }
}
