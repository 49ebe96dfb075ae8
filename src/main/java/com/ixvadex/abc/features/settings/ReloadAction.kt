/*
 * Logout callback for the settings screen, passed on to the fragment's view model.
 */
package com.ixvadex.abc.features.settings

class ReloadAction(private val fragment: SettingsFragment) : () -> Unit {
	override fun invoke() {
		fragment.viewModel.logout()
	}
}
