/*
 * Names the four picker modes, each pairing the MediaType passed along with its result and a
 * string resource used for its title.
 */
package mediapicker

import com.ixvadex.abc.R
import androidx.annotation.StringRes

enum class PickerMode(val mediaType: MediaType, @StringRes val titleResId: Int) {
    IMAGE_CAPTURE(MediaType.IMAGE, R.string.picker_image_capture),
    IMAGE_PICK(MediaType.IMAGE, R.string.picker_image_pick),
    VIDEO_CAPTURE(MediaType.VIDEO, R.string.picker_video_capture),
    VIDEO_PICK(MediaType.VIDEO, R.string.picker_video_pick)
}
