package com.ixvadex.abc.features.shop

import android.view.View
import android.widget.TextView
import androidx.navigation.Navigation
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixvadex.abc.R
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

    @Test
    fun subCategoryTappedInTheShopTabOpensItsItems() {
        val main = newMember("3151502")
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
