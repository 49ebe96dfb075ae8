package com.ixvadex.abc.features.stores

import androidx.fragment.app.Fragment
import app.stores.StoresFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixvadex.abc.R
import com.ixvadex.abc.features.home.MainActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import support.Backend
import support.idle
import support.launch
import support.signIn

// The directory's stores and restaurants pages (issue 14) against the seeded mall "ABC Achrafieh".
@RunWith(RobolectricTestRunner::class)
class StoresTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() { Backend.server }
    }

    @Test
    fun storesAreFilteredByTextAndCategoryAndRestaurantsStayInCategoryOne() {
        // bar and drawer destinations need the shop token, which a member with an e-mail gets
        val verification = signIn("3141402")
        verification.apiService.setProfile(verification.dataStore.loginResponse!!.token!!, "F", "Rita", "Haddad",
            "r3141402@mail.example", "+9613141402", "", "", "LB", "Beirut", "Hamra", "4", "2").blockingFirst()
        val main = launch(MainActivity::class.java)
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
