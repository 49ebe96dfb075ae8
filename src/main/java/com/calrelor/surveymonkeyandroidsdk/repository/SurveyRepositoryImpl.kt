/*
 * Fetches survey data through a new SMNetworkService on each call: getResponse cuts a JSON object
 * out of an HTML body after an embed_data marker, and getResponseByToken copies two fields from a
 * JSON body.
 */
package com.calrelor.surveymonkeyandroidsdk.repository

import com.calrelor.surveymonkeyandroidsdk.network.RetrofitHelper
import com.calrelor.surveymonkeyandroidsdk.network.SMNetworkService
import org.json.JSONObject

class SurveyRepositoryImpl : SurveyRepository {

    private val EMBED_DATA = "embed_data"

    override suspend fun getResponse(surveyHash: String): JSONObject? {
        val retrofitService =
            RetrofitHelper.getRetrofitInstance().create(SMNetworkService::class.java)
        val responseString = retrofitService.getResponse(surveyHash)
        return if (responseString != null) {
            var surveyStatus: String = ""
            val finalResponse = JSONObject()
            // Example: in a body with id="embed_data" value='{"a":1}', subStr1 starts after the
            // marker, the start index lands on the brace after the quote, and the end is one past
            // the closing brace, so surveyStatus is {"a":1}. Without the marker, an empty object
            // is returned, not null.
            val embedDataIndex = responseString.indexOf("id=\"$EMBED_DATA")
            if (embedDataIndex != -1) {
                var subStr1 =
                    responseString.substring(embedDataIndex + "id=\"$EMBED_DATA".length)
                surveyStatus = subStr1.substring(
                    subStr1.indexOf("\'{") + 1, subStr1.indexOf("}\'") + 1
                )
                finalResponse.put("survey_status", JSONObject(surveyStatus))
                finalResponse.put("html", responseString)
            }
            return finalResponse
        } else {
            null
        }
    }

    override suspend fun getResponseByToken(respondentToken: String): JSONObject {
        val retrofitService =
            RetrofitHelper.getRetrofitInstance().create(SMNetworkService::class.java)
        val surveyTokenAndApiKeyJson = retrofitService.getResponseByToken(respondentToken)
        val jsonObject = surveyTokenAndApiKeyJson?.let { JSONObject(it) }
        val respondentTokenAndApiKeyJson = JSONObject()
        // JSONObject.get throws when a key is missing; a null body leaves jsonObject null, and put
        // with a null value stores nothing, so the result is an empty object.
        respondentTokenAndApiKeyJson.put("respondent_token", jsonObject?.get("respondent_token"))
        respondentTokenAndApiKeyJson.put("mashery_api_key", jsonObject?.get("mashery_api_key"))
        return respondentTokenAndApiKeyJson
    }
}
