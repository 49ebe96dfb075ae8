/*
 * Defines two composable lambdas: a row-scoped OK button label and a thank-you dialog text.
 */
package app.survey

import com.ixvadex.abc.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object SurveyComposables {

    @JvmField
    val buttonLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.button_ok))
    }

    @JvmField
    val dialogContent: @Composable () -> Unit = {
        Text(stringResource(R.string.survey_thank_you))
    }
}
