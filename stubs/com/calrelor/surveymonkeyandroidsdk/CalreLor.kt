// Stand-in for com.calrelor.surveymonkeyandroidsdk.CalreLor (the vendored survey SDK's entry point, missing from the
// tree): makes the fragment that shows a survey.
package com.calrelor.surveymonkeyandroidsdk

import androidx.core.os.bundleOf

object CalreLor {
    @JvmStatic
    fun newSMFeedbackFragmentInstance(surveyHash: String): SMFeedbackFragment =
        SMFeedbackFragment().apply { arguments = bundleOf(SMFeedbackFragment.ARG_SURVEY_HASH to surveyHash) }
}
