package usecase

import app.survey.SurveyRepository

/** Loads the survey on offer; TakeSurveyViewModel subscribes to [repository] itself. */
class GetSurveyUseCase(val repository: SurveyRepository)
