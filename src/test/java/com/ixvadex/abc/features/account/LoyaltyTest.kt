package com.ixvadex.abc.features.account

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.Navigation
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import support.Backend
import support.app
import support.idle
import support.launch
import support.screen
import support.cardStep
import support.newMember

// Loyalty jobs (issue 12): a card linked on the set-card screen (support.cardStep), points redeemed through the
// seek-bar dialog, the profile form, and the gift receiver's phone check.
@RunWith(RobolectricTestRunner::class)
class LoyaltyTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() { Backend.server }
    }

    private fun points(phone: String) = Backend.server.member("+961$phone").getAsJsonObject("card").get("TotalPoints").asInt

    /** Opens the account's balance tab, then the seek-bar dialog at [step] and confirms it; returns what the tab showed. */
    private fun redeemAt(step: Int?): List<String> {
        val account = launch(MyAccountActivity::class.java, Intent(app, MyAccountActivity::class.java))
        val shown = screen(account)
        account.findViewById<View>(R.id.actionButton).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        step?.let { dialog.findViewById<FixedDiscreteSeekBar>(R.id.seek_bar_progress)!!.setProgress(it) }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        return shown
    }

    private fun message(dialog: Dialog) = dialog.findViewById<TextView>(android.R.id.message)?.text.toString()

    @Test
    fun redeemLowersTheBalanceOnTheServer() {
        newMember("3121001", "500102")
        assertTrue(redeemAt(10).contains("7300"))  // steps of RedeemInterval (60): 600 points
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(6700, points("3121001"))
        assertTrue(message(ShadowDialog.getLatestDialog()).contains("6700"))
    }

    @Test
    fun redeemOutOfRangeIsRefused() {
        newMember("3121002", "500101")
        redeemAt(null)  // the lowest step, 8 x 60 = 480, is under MinRedeem (500)
        assertEquals(app.getString(R.string.balance_seek_bar_redeem_error_message), message(ShadowDialog.getLatestDialog()))
        assertEquals(1250, points("3121002"))
    }

    @Test
    fun profileIsSavedAndReadBack() {
        val form = cardStep("3121003", "500103")
        fun text(id: Int, value: String) = form.findViewById<EditText>(id).setText(value)
        text(R.id.firstNameEdit, "Scoreboard")  // the word "score" is refused in names: nothing is sent
        text(R.id.familyNameEdit, "Haddad")
        text(R.id.emailEdit, "rana@example.com")
        text(R.id.dateOfBirthEdit, "02/03/1990")
        text(R.id.receiverAddress, "Beirut")
        form.findViewById<View>(R.id.submitButton).performClick()
        idle()
        assertEquals(null, Backend.server.member("+9613121003").getAsJsonObject("profile").get("FirstName"))
        text(R.id.firstNameEdit, "Rana")
        form.findViewById<View>(R.id.submitButton).performClick()
        idle()
        val profile = Backend.server.member("+9613121003").getAsJsonObject("profile")
        assertEquals("Rana", profile.get("FirstName").asString)
        assertEquals("rana@example.com", profile.get("Email").asString)
        val account = launch(MyAccountActivity::class.java, Intent(app, MyAccountActivity::class.java))
        account.findViewById<ViewPager>(R.id.pager).currentItem = 1
        idle()
        assertTrue(screen(account).containsAll(listOf("Rana", "Haddad", "rana@example.com")))
    }

    @Test
    fun badReceiverPhoneIsRefused() {
        val main = newMember("3121004")
        val shown = ShadowDialog.getLatestDialog()
        Navigation.findNavController(main, R.id.nav_host_fragment).navigate(R.id.giftCardFragment)
        idle()
        assertEquals(shown, ShadowDialog.getLatestDialog())  // the gift amounts loaded: no error dialog
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        (host.childFragmentManager.fragments[0] as GiftCardFragment).checkAmount(100000)  // an amount button
        val receiver = launch(ChooseReceiverActivity::class.java)
        receiver.findViewById<EditText>(R.id.etReceiverName).setText("Karim")
        receiver.findViewById<EditText>(R.id.etReceiverPhone).setText("12345")
        receiver.findViewById<View>(R.id.button).performClick()
        idle()
        assertEquals(app.getString(R.string.msg_invalid_phone), ShadowToast.getTextOfLatestToast())
        receiver.findViewById<EditText>(R.id.etReceiverPhone).setText("71123456")
        receiver.findViewById<View>(R.id.button).performClick()
        idle()
        assertEquals(1, ShadowToast.shownToastCount())  // valid for +961: the pay types are offered
        assertEquals("Card in LBP", (ShadowDialog.getLatestDialog() as AlertDialog).listView.adapter.getItem(0))
    }
}
