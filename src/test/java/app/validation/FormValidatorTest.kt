/*
 * Drives FormValidator through one field that has two rules, using three validate() calls: empty
 * text, a malformed address, then a valid one. The rules are added in order, and the empty case
 * reports the first rule's message rather than the e-mail one. The callback records each outcome,
 * so the order of success and failure is checked along with the error text.
 */
package app.validation

import android.app.Application
import android.view.ContextThemeWrapper
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import validation.EmailValidator
import validation.NotBlankValidator

// A form refuses an empty or malformed field, shows the rule's message, and clears it once fixed.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FormValidatorTest {

    @Test
    fun emptyOrMalformedFieldFailsUntilFixed() {
        // TextInputLayout needs a Material Components theme on its context, so the application
        // context is wrapped in one before the views are built.
        val context = ContextThemeWrapper(
            RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light
        )
        // The layout gets its own edit text as a child, so editText is non-null when the
        // assertions read and set it.
        val email = TextInputLayout(context).apply { addView(TextInputEditText(context)) }
        val outcomes = mutableListOf<String>()
        val form = FormValidator.Builder().apply {
            add(email, NotBlankValidator("Required"), EmailValidator("Invalid e-mail"))
            callback = object : FormValidator.Callback {
                override fun onFormValidateSuccess() { outcomes += "success" }
                override fun onFormValidateFailed() { outcomes += "failed" }
            }
        }.build()

        assertFalse(form.validate())
        assertEquals("Required", email.error)
        email.editText!!.setText("jane@")
        assertFalse(form.validate())
        assertEquals("Invalid e-mail", email.error)
        email.editText!!.setText("jane@example.com")
        assertTrue(form.validate())
        assertNull(email.error)
        // The callback fires once per validate() call, which gives two failures followed by one
        // success.
        assertEquals(listOf("failed", "failed", "success"), outcomes)
    }
}
