// Stand-in for com.calrelor.surveymonkeyandroidsdk.SMFeedbackFragment (the vendored survey SDK, missing from the
// tree). It fetches the survey page of its hash through the SDK's SurveyRepositoryImpl, shows it in a WebView and,
// each time a page has loaded there, asks the service whether the page's respondent (respondent_token of the page's
// survey data) has sent the survey; once it has, the respondent goes to the holding activity's
// SMFeedbackFragmentListener. A page that can't be fetched or read ends the survey with an SMError.
package com.calrelor.surveymonkeyandroidsdk

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.di.BackendConfig
import com.calrelor.surveymonkeyandroidsdk.repository.SurveyRepository
import com.calrelor.surveymonkeyandroidsdk.repository.SurveyRepositoryImpl
import com.calrelor.surveymonkeyandroidsdk.utils.SMError
import kotlinx.coroutines.launch
import org.json.JSONException
import retrofit2.HttpException
import java.io.IOException

class SMFeedbackFragment : Fragment() {

    companion object {
        const val TAG = "SMFeedbackFragment"
        const val ARG_SURVEY_HASH = "survey_hash"
        private const val BASE_URL = "https://www.calrelor.com/r/"
        private const val NOT_SENT_YET = 404
    }

    private val repository: SurveyRepository = SurveyRepositoryImpl()
    private var listener: SMFeedbackFragmentListener? = null
    private var respondentToken: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? SMFeedbackFragmentListener
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(inflater.context).apply {
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String?) {
                    checkRespondent()
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val surveyHash = requireArguments().getString(ARG_SURVEY_HASH)!!
        lifecycleScope.launch {
            val page = try {
                repository.getResponse(surveyHash)
            } catch (e: IOException) {
                fail(SMError.ErrorType.ERROR_CODE_BAD_CONNECTION, e)
                return@launch
            } catch (e: HttpException) {
                fail(SMError.ErrorType.ERROR_CODE_RETRIEVING_RESPONSE, e)
                return@launch
            } catch (e: JSONException) {
                fail(SMError.ErrorType.ERROR_CODE_RESPONSE_PARSE_FAILED, e)
                return@launch
            } catch (e: IndexOutOfBoundsException) {
                fail(SMError.ErrorType.ERROR_CODE_RESPONSE_PARSE_FAILED, e)
                return@launch
            }
            val html = page?.optString("html").orEmpty()
            val token = page?.optJSONObject("survey_status")?.optString("respondent_token").orEmpty()
            if (html.isEmpty() || token.isEmpty()) {
                fail(SMError.ErrorType.ERROR_CODE_RESPONSE_PARSE_FAILED, null)
                return@launch
            }
            respondentToken = token
            (view as WebView).loadDataWithBaseURL(BackendConfig.url(BASE_URL) + surveyHash, html, "text/html", "utf-8", null)
        }
    }

    /** Hands the respondent on once the service has it; until then the survey stays open. */
    private fun checkRespondent() {
        val token = respondentToken ?: return
        lifecycleScope.launch {
            val respondent = try {
                repository.getResponseByToken(token)
            } catch (e: HttpException) {
                if (e.code() != NOT_SENT_YET) fail(SMError.ErrorType.ERROR_CODE_RETRIEVING_RESPONSE, e)
                return@launch
            } catch (e: IOException) {
                fail(SMError.ErrorType.ERROR_CODE_BAD_CONNECTION, e)
                return@launch
            } catch (e: JSONException) {
                fail(SMError.ErrorType.ERROR_CODE_RESPONSE_PARSE_FAILED, e)
                return@launch
            }
            if (respondentToken == null) return@launch
            respondentToken = null
            listener?.onFetchRespondentSuccess(respondent)
        }
    }

    private fun fail(type: SMError.ErrorType, cause: Exception?) {
        respondentToken = null
        listener?.onFetchRespondentFailure(SMError.sdkClientErrorFromCode(type, cause))
    }
}
