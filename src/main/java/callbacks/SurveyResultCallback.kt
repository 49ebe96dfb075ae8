package callbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import app.survey.TakeSurveyViewModel

/**
 * Result of the survey screen: a completed survey is submitted; otherwise the SDK's error
 * description (or [genericResponseMessage] when it has none) is shown, the user's own cancel as
 * [errorMessage].
 */
class SurveyResultCallback(
    private val viewModel: TakeSurveyViewModel,
    private val errorMessage: String,
    private val genericResponseMessage: String,
    private val messageState: MutableState<String?>,
    private val kind: Int
) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.submitSurvey()
            // A completed survey sets no message.
            return
        }
        // With no data or no extra, description is null.
        val description = result.data?.getStringExtra("smDescription")
        messageState.value = when {
            // User cancel is checked first, so its own message wins over any description.
            result.data?.getIntExtra("smErrorCode", -1) == USER_CANCELED -> errorMessage
            // An empty description counts as none.
            description.isNullOrEmpty() -> genericResponseMessage
            else -> description
        }
    }

    companion object {
        /** SMError.ErrorType.ERROR_CODE_USER_CANCELED's code. */
        private val USER_CANCELED =
            com.calrelor.surveymonkeyandroidsdk.utils.SMError.ErrorType.ERROR_CODE_USER_CANCELED.value
    }
}
