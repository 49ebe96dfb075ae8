// Stand-in for com.calrelor.surveymonkeyandroidsdk.repository.SurveyRepository (the vendored survey SDK, missing from
// the tree): the interface that the tree's SurveyRepositoryImpl implements.
package com.calrelor.surveymonkeyandroidsdk.repository

import org.json.JSONObject

interface SurveyRepository {
    /** The survey page of [surveyHash] as {survey_status, html}; empty when the page has no survey data. */
    suspend fun getResponse(surveyHash: String): JSONObject?

    /** The respondent of [respondentToken] as {respondent_token, mashery_api_key}. */
    suspend fun getResponseByToken(respondentToken: String): JSONObject
}
