package app.navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** Finds the navigation controller that hosts a fragment. */
object NavHelper {
    /**
     * Throws IllegalStateException if the fragment is not inside a NavHostFragment.
     */
    fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
}
