/*
 * Signs up a new member, opens the explore tab and gathers the two StoresFragment pages, then
 * checks each page's list as read from its view model's page state. The stores page narrows first
 * by a category picked from a dialog, then by search text; the restaurants page has no category
 * picker and lists the chosen mall's places.
 */
package com.ixvadex.abc.features.stores

import androidx.compose.ui.semantics.SemanticsActions
import androidx.fragment.app.Fragment
import app.stores.StoresFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixvadex.abc.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import support.Backend
import support.compose
import support.idle
import support.newMember

// The directory's stores and restaurants pages against the seeded malls.
@RunWith(RobolectricTestRunner::class)
class StoresTest {

    companion object {
        /**
         * Reading the lazy server starts it once per JVM, before any test launches the app.
         */
        @BeforeClass @JvmStatic fun backend() { Backend.server }
    }

    /** Taps the page's picker that reads [picker], then [choice] in the list it opens. */
    private fun pick(page: StoresFragment, picker: String, choice: String) {
        // Calls the node's click action directly, so the tap needs no touch input. The !! fails
        // the test when no node's text starts with the label.
        compose(page.requireView(), picker)!!.config[SemanticsActions.OnClick].action!!()
        idle()
        // The list opens in a dialog, so the choice is looked up in the newest dialog's window
        // rather than in the page.
        compose(ShadowDialog.getLatestDialog().window!!.decorView, choice)!!.config[SemanticsActions.OnClick].action!!()
        idle()
    }

    @Test
    fun storesAreFilteredByCategoryAndTextAndRestaurantsByMall() {
        val main = newMember("3141402")
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.menu_explore
        idle()
        // Fragments can nest at any depth, so this walks each child manager recursively.
        fun all(f: Fragment): List<Fragment> = f.childFragmentManager.fragments.flatMap { listOf(it) + all(it) }
        // Sorting by the type argument puts the stores page before the restaurants page.
        val pages = main.supportFragmentManager.fragments.flatMap { all(it) }.filterIsInstance<StoresFragment>()
            .sortedBy { it.requireArguments().getInt("StoresFragment__type") }
        fun shown(page: StoresFragment) = page.getViewModel().pageStateHolder.value!!.data!!.stores.data!!.map { it.label }
        fun header(page: StoresFragment, text: String) = compose(page.requireView(), text)
        // Destructuring takes the first two pages and fails if fewer were found.
        val (stores, restaurants) = pages
        assertEquals(listOf("Aster", "Harbor", "Cedar Cafe"), shown(stores))
        pick(stores, "All categories", "Fashion")
        // The header leads with the count of shown stores (2, matching Aster and Harbor) and the
        // current mall.
        assertNotNull(header(stores, "2 Fashion IN ABC Achrafieh"))
        assertEquals(listOf("Aster", "Harbor"), shown(stores))
        // The text filter keeps the Fashion category: "ast" matches only Aster of the two.
        stores.getViewModel().loadStores("ast")
        idle()
        assertEquals(listOf("Aster"), shown(stores))
        // restaurants have no category to choose; they follow the chosen mall
        assertNull(compose(restaurants.requireView(), "All categories"))
        assertEquals(listOf("Cedar Cafe"), shown(restaurants))
        // Switching mall reloads the list: Cedar Cafe gives way to Seaside Grill.
        pick(restaurants, "ABC Achrafieh", "ABC Dbayeh")
        assertNotNull(header(restaurants, "1 All stores IN ABC Dbayeh"))
        assertEquals(listOf("Seaside Grill"), shown(restaurants))
    }
}
