/*
 * Runs loyalty flows on new members against the shared backend replacement, checking each result
 * both on screen and in the server's member record. accountTab opens the Account item of the
 * bottom bar. redeemAt builds on it to drive the redeem dialog. points reads the card balance back
 * from the server, so a redeem shows up as a change in that number. Every test waits with idle()
 * after each action, so the assertions see the screen and the server after the requests have
 * finished.
 */
package com.ixvadex.abc.features.account

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.ViewPager
import com.ixvadex.abc.R
import com.ixvadex.abc.features.gift.ChooseReceiverActivity
import com.ixvadex.abc.features.gift.GiftCardFragment
import com.ixvadex.abc.features.home.MainActivity
import com.ixvadex.abc.ui.widget.discreteseekbar.FixedDiscreteSeekBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import support.Backend
import support.app
import support.idle
import support.launch
import support.screen
import support.newMember
import support.pickAddress

// Loyalty jobs: a card linked on the set-card screen (support.newMember), points redeemed on the account tab
// for a voucher that the wallet lists, the profile edited on the account tab, and the gift receiver's phone check.
@RunWith(RobolectricTestRunner::class)
class LoyaltyTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() { Backend.server }
    }

    /**
     * The phone is passed without the +961 prefix, which this helper adds before reading
     * TotalPoints from the member's card on the server.
     */
    private fun points(phone: String) = Backend.server.member("+961$phone").getAsJsonObject("card").get("TotalPoints").asInt

    /** Opens the Account item of the bottom bar; returns its pages' fragments. */
    private fun accountTab(main: MainActivity): List<Fragment> {
        // Setting the selected item goes through the bar's listener the same way a tap does.
        // idle() lets the navigation finish before the fragments are read.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.menu_account
        idle()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        // The nav host's first child must be AccountFragment, otherwise the cast throws. The
        // account pages are that fragment's own children.
        return (host.childFragmentManager.fragments[0] as AccountFragment).childFragmentManager.fragments
    }

    /** Opens the balance tab of the account, then the seek-bar dialog at [step] and confirms it; returns what the tab showed. */
    private fun redeemAt(step: Int?, main: MainActivity): List<String> {
        accountTab(main)
        // The tab's text is captured before the dialog opens, so callers see the balance as it was
        // before the redeem.
        val shown = screen(main)
        main.findViewById<View>(R.id.actionButton).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // A null step leaves the seek bar at its starting position. redeemOutOfRangeIsRefused
        // relies on this.
        step?.let { dialog.findViewById<FixedDiscreteSeekBar>(R.id.seek_bar_progress)!!.setProgress(it) }
        // After the confirm and idle(), the latest dialog is whatever the redeem produced: either
        // a confirmation or the range error.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        return shown
    }

    /**
     * If the dialog has no message view, the result is the string "null" instead of an exception.
     */
    private fun message(dialog: Dialog) = dialog.findViewById<TextView>(android.R.id.message)?.text.toString()

    @Test
    fun redeemShowsTheVoucherThatTheWalletLists() {
        val main = newMember("3122201", "500102")
        // 7300 is the balance shown before redeeming. 7300 minus the 600 redeemed gives the 6700
        // asserted below.
        assertTrue(redeemAt(10, main).contains("7300"))  // steps of RedeemInterval (60): 600 points
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        // Confirming sends the redeem. The last rewardCards entry on the server is then taken as
        // the new voucher.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(6700, points("3122201"))
        val voucher = Backend.server.member("+9613122201").getAsJsonArray("rewardCards").last().asJsonObject
        // The expected message is formatted with the voucher's CardId, so it matches only the card
        // the server has just created.
        assertEquals(app.getString(R.string.message_voucher, voucher.get("CardId").asString), message(ShadowDialog.getLatestDialog()))
        main.findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.myGifts, 0)
        idle()
        // the wallet lists it with its balance
        assertTrue(screen(main).contains(voucher.get("RemainingBalance").asString))
    }

    @Test
    fun redeemOutOfRangeIsRefused() {
        redeemAt(null, newMember("3121002", "500101"))  // the lowest step, 8 x 60 = 480, is under MinRedeem (500)
        assertEquals(app.getString(R.string.balance_seek_bar_redeem_error_message), message(ShadowDialog.getLatestDialog()))
        // The starting balance of 1250 is unchanged after the refusal.
        assertEquals(1250, points("3121002"))
    }

    @Test
    fun profileIsEditedOnTheAccountTabAndReadBack() {
        val main = newMember("3122202", "500103")
        // Each call reopens the account tab, takes its only MyProfileFragment, and moves the pager
        // to the second page. single() throws if that fragment is missing or appears twice.
        fun profile() = accountTab(main).filterIsInstance<MyProfileFragment>().single().also {
            main.findViewById<ViewPager>(R.id.pager).currentItem = 1
            idle()
        }
        val page = profile()
        val form = page.binding!!
        shadowOf(main).clickMenuItem(R.id.action_edit)
        form.firstNameEdit.setText("Scoreboard")  // the word "score" is refused in names
        form.emailEdit.setText("nadim.mail.example")  // no '@': refused; nothing is sent
        form.submitButton.performClick()
        idle()
        // Both field errors show after one submit, and the server keeps the seeded FirstName, so
        // no save happened.
        assertEquals(app.getString(R.string.error_first_name), form.firstNameTextLayout.error)
        assertEquals(app.getString(R.string.invalid_email), form.emailTextLayout.error)
        assertEquals("Nour", Backend.server.member("+9613122202").getAsJsonObject("profile").get("FirstName").asString)
        form.firstNameEdit.setText("Nadim")
        form.emailEdit.setText("nadim@mail.example")
        pickAddress(page, "Jounieh")
        // The GetProfile count is taken just before the submit, so the difference counts only the
        // loads that the save causes.
        val loads = Backend.server.calls("/api/loyalty/GetProfile")
        form.submitButton.performClick()
        idle(6000)
        // A limit of five allows a reload or two after saving, but still fails a page that keeps
        // reloading.
        assertTrue(Backend.server.calls("/api/loyalty/GetProfile") - loads < 5)  // the page reloads once, not without end
        val saved = Backend.server.member("+9613122202").getAsJsonObject("profile")
        // no country picked: the picker's own, Lebanon (+961)
        assertEquals(listOf("Nadim", "Jounieh", "Lebanon", "nadim@mail.example"), listOf("FirstName", "City", "Country", "Email").map { saved.get(it).asString })
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.menu_home
        idle()
        // Coming back from Home builds the profile page again, so the values shown are read back
        // from the server rather than kept from the earlier form.
        val again = profile().binding!!
        assertEquals("Nadim", again.firstNameEdit.text.toString())
        // The address line joins the parts of the picked address with commas and ends with the
        // country.
        assertEquals("Hamra, Jounieh, Sahmarani, 4, Lebanon", again.receiverAddress.text.toString())
    }

    @Test
    fun badReceiverPhoneIsRefused() {
        val main = newMember("3121004")
        // The dialog shown before the gift screen opens is kept, so the check below can confirm
        // that no new dialog appeared.
        val shown = ShadowDialog.getLatestDialog()
        main.findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.giftCardFragment, 0)
        idle()
        assertEquals(shown, ShadowDialog.getLatestDialog())  // the gift amounts loaded: no error dialog
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        (host.childFragmentManager.fragments[0] as GiftCardFragment).checkAmount(100000)  // an amount button
        val receiver = launch(ChooseReceiverActivity::class.java)
        receiver.findViewById<EditText>(R.id.etReceiverName).setText("Karim")
        receiver.findViewById<EditText>(R.id.etReceiverPhone).setText("12345")
        receiver.findViewById<View>(R.id.button).performClick()
        idle()
        // A five-digit number fails the phone check with a toast.
        assertEquals(app.getString(R.string.msg_invalid_phone), ShadowToast.getTextOfLatestToast())
        receiver.findViewById<EditText>(R.id.etReceiverPhone).setText("71123456")
        receiver.findViewById<View>(R.id.button).performClick()
        idle()
        // The toast count is still one after the valid number, so no second error was shown.
        assertEquals(1, ShadowToast.shownToastCount())  // valid for +961: the pay types are offered
        // The first pay type in the list is expected to read "Card in LBP".
        assertEquals("Card in LBP", (ShadowDialog.getLatestDialog() as AlertDialog).listView.adapter.getItem(0))
    }
}
