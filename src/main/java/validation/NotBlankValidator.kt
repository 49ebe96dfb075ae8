package validation

/** Fails on empty or whitespace-only text. */
class NotBlankValidator(errorMessage: String?) : Validator(errorMessage) {
    override fun isValid(text: String): Boolean = text.isNotBlank()
}
