package app.about

import android.content.DialogInterface
import models.OptionItem
import mediapicker.MediaPicker
import mediapicker.PickerMode
import java.util.LinkedHashSet

// Action 0 passes the chosen phone number to a callback; any other action sets the media picker's mode.
internal class DialogChoiceListener(
    val action: Int,
    private val target : Any,
    val items : Collection<*>,
) : DialogInterface.OnClickListener {
    /**
     * The casts depend on action: 0 expects a String callback and an OptionItem list; any other
     * value expects a MediaPicker and a LinkedHashSet of PickerMode.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(dialog: DialogInterface, index: Int) {
        when(action) {
            // index is the tapped row, so items must be in the same order as the dialog's list.
            0 -> (target as (String) -> Unit)(((items as List<*>)[index] as OptionItem).number)

            else -> {
                (target as MediaPicker).mode = (items as LinkedHashSet<*>).elementAt(index) as PickerMode
                // Runs after the mode is set, so the permission check uses the chosen mode.
                target.checkPermissions()
            }
        }
    }
}
