package validation

/**
 * Fails unless [check] accepts the text; without a check given, the text must be a number
 * (an identifier made of digits only).
 */
class CallableValidator(
    errorMessage: String?,
    private val check: (String) -> Boolean = { text -> text.isNotEmpty() && text.all(Char::isDigit) }
) : Validator(errorMessage) {
    override fun isValid(text: String): Boolean = check(text.trim())
}
