package validation

import java.util.regex.Pattern

/** Fails unless the whole text matches [pattern]. */
class RegexValidator(errorMessage: String?, private val pattern: Pattern) : Validator(errorMessage) {
    override fun isValid(text: String): Boolean = pattern.matcher(text).matches()
}
