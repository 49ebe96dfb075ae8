package com.ixvadex.abc.features.survey

import androidx.navigation.fragment.findNavController

/**
 * Leaves the survey screen: back to where TakeSurveyFragment was opened from.
 */
class CancelSurveyAction(private val fragment: TakeSurveyFragment) : () -> Unit {
    override fun invoke() {
        // Needs the fragment to be inside a navigation host; otherwise findNavController throws.
        fragment.findNavController().navigateUp()
    }
}
