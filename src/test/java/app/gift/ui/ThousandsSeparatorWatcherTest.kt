/*
 * Attaches ThousandsSeparatorWatcher to a plain EditText and sets whole strings, so each assertion
 * reads the text after the watcher has rewritten it.
 */
package app.gift.ui

import android.app.Application
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// The gift amount field groups thousands as the user types.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThousandsSeparatorWatcherTest {

    private fun amountField(): EditText =
        EditText(RuntimeEnvironment.getApplication()).also { it.addTextChangedListener(ThousandsSeparatorWatcher(it)) }

    @Test
    fun typedAmountIsGroupedAndCursorAtEnd() {
        val field = amountField()
        field.setText("1234567")
        assertEquals("1,234,567", field.text.toString())
        // 9 is the length of "1,234,567", which is seven digits plus two commas, so the cursor
        // ends up after the last digit.
        assertEquals(9, field.selectionEnd)
        // editing a grouped amount regroups it
        field.setText("1,234,5678")
        // The old commas are dropped before grouping, so the eight digits 12345678 are grouped
        // from the right.
        assertEquals("12,345,678", field.text.toString())
    }

    @Test
    fun textThatIsNotAWholeNumberIsLeftAsTyped() {
        val field = amountField()
        // The decimal point means the text is not a whole number, so the watcher leaves it as
        // typed.
        field.setText("12.5")
        assertEquals("12.5", field.text.toString())
    }
}
