package validation

import android.util.Patterns

/** Fails unless the text is an e-mail address. */
class EmailValidator(errorMessage: String?) : Validator(errorMessage) {
    override fun isValid(text: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(text.trim()).matches()
}
