package app.ui.binding

import com.google.android.material.bottomnavigation.BottomNavigationView

/** The main screen, holding the bottom navigation that other screens switch tabs with. */
interface BindingHolder {
    /**
     * Non-null, so it must exist before any screen reads it.
     */
    val bottomNav: BottomNavigationView
}
