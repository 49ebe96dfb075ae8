package wizard

import android.app.Activity
import androidx.viewpager.widget.ViewPager

/** Rebuilds the walkthrough's menu on each page, so "Skip" shows on the last one only. */
class WizardPageChangeListener(private val activity: Activity) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        // Makes the options menu be rebuilt for the newly selected page.
        activity.invalidateOptionsMenu()
    }
}
