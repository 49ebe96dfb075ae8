/*
 * Keeps the accessibility host's cached list of enabled services in step with the manager,
 * refreshing it each time accessibility is switched on or off.
 */
package app.compat;

import android.view.accessibility.AccessibilityManager;

import collections.EmptyList;

public final class AccessibilityStateListener implements AccessibilityManager.AccessibilityStateChangeListener {
    public final AccessibilityHost owner;

    public AccessibilityStateListener(AccessibilityHost accessibilityHost) {
        this.owner = accessibilityHost;
    }

    @Override // android.view.accessibility.AccessibilityManager.AccessibilityStateChangeListener
    public final void onAccessibilityStateChanged(boolean z) {
        AccessibilityHost accessibilityHost = this.owner;
        // When accessibility is off, the shared empty list is used instead of a query, so no
        // services from before the switch-off linger.
        accessibilityHost.services = z ? accessibilityHost.manager.getEnabledAccessibilityServiceList(-1) : EmptyList.INSTANCE;
    }
}
