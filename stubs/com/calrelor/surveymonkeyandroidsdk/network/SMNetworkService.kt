// Stand-in for com.calrelor.surveymonkeyandroidsdk.network.SMNetworkService (the vendored survey SDK's Retrofit
// service, missing from the tree), on RetrofitHelper's base https://www.calrelor.com/r/: the survey page of a hash
// (HTML holding an id="embed_data" element with the survey's JSON) and the respondent of a token (JSON with
// respondent_token and mashery_api_key; 404 until that respondent has sent the survey).
package com.calrelor.surveymonkeyandroidsdk.network

import retrofit2.http.GET
import retrofit2.http.Path

interface SMNetworkService {
    @GET("{surveyHash}")
    suspend fun getResponse(@Path("surveyHash") surveyHash: String): String?

    @GET("respondent/{respondentToken}")
    suspend fun getResponseByToken(@Path("respondentToken") respondentToken: String): String?
}
