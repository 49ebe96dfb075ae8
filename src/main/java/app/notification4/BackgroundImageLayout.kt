package app.notification4

/**
 * All three fields are optional and default to null.
 */
@ke.a_2
class BackgroundImageLayout(val image: String? = null, val titleTextColor: String? = null, val bodyTextColor: String? = null)
