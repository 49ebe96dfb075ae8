/*
 * Puts the about menu on the host and, when its call item is chosen, shows a dialog listing
 * ProfileOptions.phoneNumbers. The tapped entry's number goes through DialogChoiceListener with
 * action 0 to the onMenuItemSelected callback given to the constructor.
 */
package app.about

import com.ixvadex.abc.R
import android.app.Activity
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.WindowManager
import android.widget.ArrayAdapter
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import models.OptionItem
import options.ProfileOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder

internal class AboutMenuProvider(
    private val fragment: Fragment,
    private val onMenuItemSelected: (String) -> Unit
) : MenuProvider {
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.about_menu, menu)
    }

    override fun onPrepareMenu(menu: Menu) {
    }

    /**
     * Returns true for menu_call even when no dialog is shown, so the click counts as handled; any
     * other item returns false and is left to other handlers.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.menu_call -> {
                // activity is null once the fragment is detached, and then no dialog is shown.
                fragment
                    .activity
                    ?.let {
                        PhoneNumberDialog.showPhoneNumbers(
                            activity = it,
                            phoneNumbers = ProfileOptions.phoneNumbers,
                            onSelected = onMenuItemSelected
                        )
                    }
                return true
            }
        }
        return false
    }

    override fun onMenuClosed(menu: Menu) {
    }

    object PhoneNumberDialog {
        fun showPhoneNumbers(
            activity: Activity,
            phoneNumbers: List<OptionItem>,
            onSelected: (String) -> Unit,
        ) {
            // ArrayAdapter shows each OptionItem through its toString() in a one-line row.
            val adapter = ArrayAdapter<OptionItem>(
                activity,
                android.R.layout.simple_list_item_1,
                phoneNumbers
            )

            // Showing the dialog fails when the activity's window token is no longer valid.
            try {
                MaterialAlertDialogBuilder(activity, 0).apply {
                    setTitle(R.string.dialog_title_call_choices)
                    // Action 0 makes the listener read phoneNumbers[index].number, so the adapter
                    // and listener must share one list.
                    setAdapter(adapter, DialogChoiceListener(0, onSelected, phoneNumbers))
                    setNegativeButton(R.string.dialog_positive_cancel, null)
                    show()
                }
            } catch (e: WindowManager.BadTokenException) {
            }
        }
    }
}
