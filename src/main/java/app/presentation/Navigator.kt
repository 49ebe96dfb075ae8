/*
 * Navigation target used by NavigatingObserver on session error code 103.
 */
package app.presentation

interface Navigator {
    fun navigateToSplash()
}
