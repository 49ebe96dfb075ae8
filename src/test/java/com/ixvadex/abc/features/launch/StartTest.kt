package com.ixvadex.abc.features.launch

import com.ixvadex.abc.features.home.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import support.Backend
import support.launch
import support.screen
import support.signIn

// The launcher under Robolectric against the backend replacement: splash, login, PIN, main screen
// (issue 15). Its output, one line per screen, is the README's start command.
@RunWith(RobolectricTestRunner::class)
class StartTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() { Backend.server }
    }

    @Test
    fun newMemberSignsInWithThePinAndReachesTheMainScreen() {
        signIn("3123456")
        val main = launch(MainActivity::class.java)
        val member = Backend.server.member("+9613123456")
        assertTrue(member.get("token").asString.isNotEmpty())
        // the home screen shows the shop's featured items that it fetched with the stored token
        assertTrue(screen(main).containsAll(listOf("Home", "Cotton oxford shirt")))
        assertEquals(false, main.isFinishing)
    }
}
