package usecase

import app.survey.SurveyRepository

/** Records a filled-in survey; SubmitSurveyCoroutine subscribes to [repository] itself. */
class SubmitSurveyUseCase(val repository: SurveyRepository)
