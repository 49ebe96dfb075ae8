/*
 * Keeps MainActivity's back-press callback enabled only while the drawer is open, so Back then
 * closes the drawer; slide and state-change events are ignored.
 */
package com.ixvadex.abc.features.home

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout

class DrawerStateListener(
    private val activity: MainActivity
) : DrawerLayout.DrawerListener {

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
    override fun onDrawerOpened(drawerView: View) {
        activity.onBackPressedCallback.isEnabled = true
    }

    override fun onDrawerClosed(drawerView: View) {
        activity.onBackPressedCallback.isEnabled = false
    }

    override fun onDrawerStateChanged(newState: Int) {}
}
