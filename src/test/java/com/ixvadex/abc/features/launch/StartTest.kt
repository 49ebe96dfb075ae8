package com.ixvadex.abc.features.launch

import androidx.navigation.Navigation
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixvadex.abc.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import support.Backend
import support.idle
import support.newMember
import support.screen

// The launcher under Robolectric against the backend replacement: splash, login, PIN, the card
// step, the first profile, the main screen. Its output, one line per screen, is
// the README's start command.
@RunWith(RobolectricTestRunner::class)
class StartTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() { Backend.server }
    }

    @Test
    fun newMemberGetsACardFillsTheFirstProfileAndOpensTheShop() {
        // newMember goes through login, PIN, the card step and the first profile.
        val main = newMember("3123456")
        val member = Backend.server.member("+9613123456")
        assertTrue(member.getAsJsonObject("card").get("CardNumber").asString.isNotEmpty())
        assertEquals("m3123456@mail.example", member.getAsJsonObject("profile").get("Email").asString)
        // the home screen shows the shop's featured items
        assertTrue(screen(main).containsAll(listOf("Home", "Cotton oxford shirt")))
        val bar = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        // With an e-mail on file the shop is not refused: it opens on its category landing and the
        // bar stays on it.
        bar.selectedItemId = R.id.menu_shop
        idle()
        assertEquals(R.id.categoryFragment, Navigation.findNavController(main, R.id.nav_host_fragment).currentDestination?.id)
        assertEquals(R.id.menu_shop, bar.selectedItemId)
        screen(main)
    }
}
