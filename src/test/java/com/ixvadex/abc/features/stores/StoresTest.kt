package com.ixvadex.abc.features.stores

import androidx.fragment.app.Fragment
import app.stores.StoresFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixvadex.abc.R
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import support.Backend
import support.idle
import support.newMember

// The directory's stores and restaurants pages (issue 14) against the seeded mall "ABC Achrafieh".
@RunWith(RobolectricTestRunner::class)
class StoresTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() { Backend.server }
    }

    @Test
    fun storesAreFilteredByTextAndCategoryAndRestaurantsStayInCategoryOne() {
        val main = newMember("3141402")
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.menu_explore
        idle()
        fun all(f: Fragment): List<Fragment> = f.childFragmentManager.fragments.flatMap { listOf(it) + all(it) }
        val pages = main.supportFragmentManager.fragments.flatMap { all(it) }.filterIsInstance<StoresFragment>()
            .sortedBy { it.requireArguments().getInt("StoresFragment__type") }
        fun shown(page: StoresFragment) = page.getViewModel().pageStateHolder.value!!.data!!.stores.data!!.map { it.label }
        val (stores, restaurants) = pages
        assertEquals(listOf("Aster", "Harbor", "Cedar Cafe"), shown(stores))
        stores.getViewModel().loadStores("ast")
        idle()
        assertEquals(listOf("Aster"), shown(stores))
        stores.getViewModel().selectCategory(2, "")
        idle()
        assertEquals(listOf("Aster", "Harbor"), shown(stores))
        assertEquals(listOf("Cedar Cafe"), shown(restaurants))
        restaurants.getViewModel().selectCategory(2, "")
        idle()
        assertEquals(listOf("Cedar Cafe"), shown(restaurants))
    }
}
