// Stand-in for com.calrelor.surveymonkeyandroidsdk.SMFeedbackFragmentListener (the vendored survey SDK, missing from
// the tree): how SMFeedbackFragment hands its result to the activity that holds it.
package com.calrelor.surveymonkeyandroidsdk

import com.calrelor.surveymonkeyandroidsdk.utils.SMError
import org.json.JSONObject

interface SMFeedbackFragmentListener {
    /** The survey was sent; [jsonObject] is its respondent. */
    fun onFetchRespondentSuccess(jsonObject: JSONObject)

    /** The survey could not be shown or its respondent not fetched. */
    fun onFetchRespondentFailure(smErr: SMError?)
}
