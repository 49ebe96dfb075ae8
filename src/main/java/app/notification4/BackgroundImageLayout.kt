/*
 * Holds a notification's optional background image and its title and body text colours.
 */
package app.notification4

@androidx.annotation.Keep
class BackgroundImageLayout(val image: String? = null, val titleTextColor: String? = null, val bodyTextColor: String? = null)
