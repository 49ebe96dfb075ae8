package options

/** When a form field is checked: [LIVE] on every edit, [AFTER] when focus leaves the field. */
enum class ValidationTiming { LIVE, AFTER }
