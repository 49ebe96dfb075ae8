package com.ixvadex.abc.features.shop

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import android.widget.TextView
import androidx.navigation.Navigation
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.ixvadex.abc.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.ixvadex.abc.features.shop.support.CustomerSupportActivity
import support.Backend
import support.app
import support.idle
import support.launch
import support.newMember
import support.screen

// Shop tab: a category's sub-category opens the grid of its items; back on the landing
// the tabs list their sub-categories again, and its search looks through every category; its
// support button offers to call the support line.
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

        main.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(R.id.categoryFragment, nav.currentDestination?.id)
        val landing = screen(main)
        assertTrue(landing.toString(), landing.containsAll(listOf("Dresses", "Shoes")))
        val tabs = main.findViewById<TabLayout>(R.id.tabs)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text.toString().equals("Men", true) }.view.performClick()
        idle()
        assertTrue(screen(main).containsAll(listOf("Shirts", "Jackets")))

        shadowOf(main).clickMenuItem(R.id.search)
        idle()
        assertEquals(R.id.searchShopItemsFragment, nav.currentDestination?.id)
        main.findViewById<TextView>(R.id.search_src_text).text = "harbor"
        idle(6000) // the typing's debounce, then the search
        // the shirt (sub-category 21) and the jacket (22)
        val results = screen(main)
        assertTrue(results.toString(), results.containsAll(listOf("Button-down collar", "Stand collar")))
        // back on the landing, the search opens empty again
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        shadowOf(main).clickMenuItem(R.id.search)
        idle()
        assertFalse(screen(main).contains("Stand collar"))
    }

    @Test
    fun supportIsCalledFromTheShopTab() {
        val main = newMember("3151503")
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.menu_shop
        idle(6000)
        main.findViewById<View>(R.id.searchBar).performClick()
        val support = launch(CustomerSupportActivity::class.java)
        support.findViewById<View>(R.id.button).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_DIAL, "tel:15550100000"), listOf(dial.action, dial.dataString))
    }
}
