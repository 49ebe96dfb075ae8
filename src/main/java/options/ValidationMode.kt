package options

/** Which messages a failing field shows: [SINGLE] the first failing rule's, [ALL] every one, a line each. */
enum class ValidationMode { SINGLE, ALL }
