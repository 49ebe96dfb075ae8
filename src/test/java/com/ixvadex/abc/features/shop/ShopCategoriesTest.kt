package com.ixvadex.abc.features.shop

import android.view.View
import android.widget.TextView
import androidx.navigation.Navigation
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixvadex.abc.R
import com.ixvadex.abc.features.home.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import support.Backend
import support.idle
import support.newMember
import support.screen

// Shop tab (issue 21): a category's sub-category opens the grid of its items.
@RunWith(RobolectricTestRunner::class)
class ShopCategoriesTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() { Backend.server }
    }

    /** Until issue 19, bar and drawer destinations wait for the shop token, which a member with an e-mail gets. */
    private fun withEmail(main: MainActivity, local: String) {
        main.apiService.setProfile(main.dataStore.loginResponse!!.token!!, "F", "Rita", "Haddad", "r$local@mail.example",
            "+961$local", "", "", "LB", "Beirut", "Hamra", "4", "2").blockingFirst()
    }

    @Test
    fun subCategoryTappedInTheShopTabOpensItsItems() {
        val main = newMember("3151502")
        withEmail(main, "3151502")
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.menu_shop
        idle(6000) // the shop token, then the pages' calls
        val found = ArrayList<View>()
        main.window.decorView.findViewsWithText(found, "Dresses", View.FIND_VIEWS_WITH_TEXT)
        found.filterIsInstance<TextView>().first { it.isShown }.performClick()
        idle()
        val nav = Navigation.findNavController(main, R.id.nav_host_fragment)
        assertEquals(R.id.subcategoryFragment, nav.currentDestination?.id)
        // the two dresses of sub-category 11, by their style lines; the shoes of 12 are not there
        val shown = screen(main)
        assertTrue(shown.toString(), shown.containsAll(listOf("Dresses", "Relaxed fit, midi length", "Wrap front")))
        assertFalse(shown.contains("Low top"))
    }
}
