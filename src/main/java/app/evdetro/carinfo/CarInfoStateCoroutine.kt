/*
 * Fills the car info screen's three text fields from a RecordInfo, then shows the content.
 */
package app.evdetro.carinfo

import com.ixvadex.abc.databinding.ActivityEvdetroCarInfoBinding as EvdetroCarInfoBinding
import models.RecordInfo
import com.ixvadex.abc.features.evdetro.EvdetroCarInfoActivity

@Suppress("unchecked", "warnings")
internal suspend fun carInfoStateCoroutine(info: RecordInfo, activity: EvdetroCarInfoActivity) {
  run {
    val value = activity.binding
    // With no binding the fields are skipped, but showContent still runs afterwards.
    if (value != null) {
      value as EvdetroCarInfoBinding
      value.firstText.setText(info.first)
      value.secondText.setText(info.second)
      value.thirdText.setText(info.third)
    }
  }
  activity.showContent()
}
