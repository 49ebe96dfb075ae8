/*
 * Copies a version string to the clipboard and confirms it with a short toast.
 */
package com.ixvadex.abc.features.settings

import android.content.ClipData
import android.content.ClipboardManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.ixvadex.abc.R

class CopyVersionAction(private val fragment: SettingsFragment) : (String) -> Unit {
	override fun invoke(version: String) {
		// Does nothing when the fragment is detached or no clipboard service exists.
		val context = fragment.context ?: return
		val clipboard = ContextCompat.getSystemService(context, ClipboardManager::class.java) ?: return
		val clip = ClipData.newPlainText(
			fragment.getString(R.string.nav_header_title_text) + " version",
			version
		)
		clipboard.setPrimaryClip(clip)
		// requireContext throws once the fragment detaches, and the catch keeps that from
		// crashing.
		try {
			Toast.makeText(
				fragment.requireContext(),
				fragment.getString(R.string.copy_version_success_text, version),
				Toast.LENGTH_SHORT
			).show()
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}
}
