/*
 * Navigates from the policies screen to the home destination, with no arguments, each time it is
 * invoked as a zero-argument function.
 */
package com.ixvadex.abc.features.terms

import androidx.navigation.fragment.findNavController
import com.ixvadex.abc.R

class OpenDefaultPageAction(private val fragment: PoliciesFragment) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().navigate(R.id.home_fragment, null)
    }
}
