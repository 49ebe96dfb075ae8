// Stand-in for com.calrelor.surveymonkeyandroidsdk.utils.SMError (the vendored survey SDK, missing from the tree):
// why a survey ended without a respondent.
package com.calrelor.surveymonkeyandroidsdk.utils

class SMError private constructor(
    val errorCode: Int,
    val description: String,
    cause: Exception?
) : Exception(description, cause) {

    enum class ErrorType(val value: Int, val description: String) {
        ERROR_CODE_BAD_CONNECTION(1, "The survey could not be reached."),
        ERROR_CODE_RESPONSE_PARSE_FAILED(2, "The survey page could not be read."),
        ERROR_CODE_RETRIEVING_RESPONSE(3, "The survey or its respondent could not be fetched."),
        ERROR_CODE_USER_CANCELED(4, "The user left the survey.")
    }

    companion object {
        @JvmStatic
        fun sdkClientErrorFromCode(type: ErrorType, exception: Exception?): SMError =
            SMError(type.value, type.description, exception)
    }
}
