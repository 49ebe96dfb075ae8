package app.compat;

import android.view.accessibility.AccessibilityManager;

/**
 * Refreshes the accessibility host's cached list of enabled services whenever touch exploration
 * turns on or off.
 */
public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final AccessibilityHost owner;

    public TouchExplorationListener(AccessibilityHost accessibilityHost) {
        this.owner = accessibilityHost;
    }

    @Override // android.view.accessibility.AccessibilityManager.TouchExplorationStateChangeListener
    public final void onTouchExplorationStateChanged(boolean z) {
        AccessibilityHost accessibilityHost = this.owner;
        // The flag is ignored and the list is always queried again, unlike the accessibility-state
        // listener, which empties the list when disabled.
        accessibilityHost.services = accessibilityHost.manager.getEnabledAccessibilityServiceList(-1);
    }
}
