/*
 * Hosts the survey SDK's feedback fragment for the survey hash given in the "hash" extra. It
 * reports the outcome to the caller through setResult and then finishes. Success returns RESULT_OK
 * with no data. A failure, or a back press turned into a user-cancelled error, returns defaultCode
 * (0, the same value as RESULT_CANCELED) with the error, its description and its code as extras.
 */
package com.ixvadex.abc.features.survey

import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import app.ui.base.BaseActivity
import com.calrelor.surveymonkeyandroidsdk.SMFeedbackFragment
import com.calrelor.surveymonkeyandroidsdk.SMFeedbackFragmentListener
import com.calrelor.surveymonkeyandroidsdk.CalreLor
import com.calrelor.surveymonkeyandroidsdk.utils.SMError
import com.ixvadex.abc.R
import org.json.JSONObject

class SurveyActivity : BaseActivity(), SMFeedbackFragmentListener {

    companion object {
        const val defaultCode = 0
    }

    /**
     * The extra is read lazily on first use, and the !! throws if the "hash" extra is missing.
     */
    private val surveyHash by lazy { intent.getStringExtra("hash")!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewWithToolbar(layoutInflater.inflate(R.layout.content_container, null), R.layout.toolbar, false)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // A re-created activity keeps its restored survey fragment.
        if (savedInstanceState == null) {
            val newSMFeedbackFragmentInstance = CalreLor.newSMFeedbackFragmentInstance(surveyHash)
            val ft = supportFragmentManager.beginTransaction()
            // The !! throws if the SDK returns no fragment for this hash.
            ft.add(R.id.container, newSMFeedbackFragmentInstance!!, SMFeedbackFragment.TAG)
            ft.commitAllowingStateLoss()
        }

        // A back press is reported through onFetchRespondentFailure rather than just finishing, so
        // the caller gets the same extras as for any other failure.
        onBackPressedDispatcher.addCallback(this) {
            val error = SMError.sdkClientErrorFromCode(SMError.ErrorType.ERROR_CODE_USER_CANCELED, null)
            onFetchRespondentFailure(error)
        }
    }

    override fun onFetchRespondentFailure(smErr: SMError?) {
        val resultIntent = Intent()
        resultIntent.putExtra("smError", smErr)
        // If smErr is null, the description falls back to "" and the code on the next line falls
        // back to -1.
        resultIntent.putExtra("smDescription", smErr?.description ?: "")
        resultIntent.putExtra("smErrorCode", smErr?.errorCode ?: -1)
        setResult(defaultCode, resultIntent)
        finish()
    }

    override fun onFetchRespondentSuccess(jsonObject: JSONObject) {
        setResult(RESULT_OK)
        finish()
    }
}
