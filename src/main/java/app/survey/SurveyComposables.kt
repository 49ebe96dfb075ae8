package app.survey

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object SurveyComposables {

    @JvmField
    val buttonLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131952242))
    }

    @JvmField
    val dialogContent: @Composable () -> Unit = {
        Text(stringResource(2131952394))
    }
}
