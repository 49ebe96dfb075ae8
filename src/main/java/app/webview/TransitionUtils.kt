/*
 * Sets activity transition animations, using helper objects on Android 14 and later and the
 * deprecated overridePendingTransition on older versions.
 */
package app.webview

import android.app.Activity
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.addCallback

fun Activity.overrideActivityTransition(openEnter: Int, openExit: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        ActivityTransitionApi34.override(this, openEnter, openExit)
    } else {
        @Suppress("DEPRECATION")
        overridePendingTransition(openEnter, openExit)
    }
}

fun ComponentActivity.overrideBackTransition(enter: Int, exit: Int) {
    // The callback disables itself before dispatching back again, so the press reaches the next
    // handler instead of looping here, and then it applies the transition. Because it stays
    // disabled, it fires only once.
    onBackPressedDispatcher.addCallback(this) {
        isEnabled = false
        onBackPressedDispatcher.onBackPressed()
        overrideActivityTransition(enter, exit)
    }
}

@Suppress("DEPRECATION")
fun Activity.overrideActivityTransitionCompat(openEnter: Int, openExit: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        ActivityTransitionCompat.override(this, openEnter, openExit)
    } else {
        overridePendingTransition(openEnter, openExit)
    }
}
