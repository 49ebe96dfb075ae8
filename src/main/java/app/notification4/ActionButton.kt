/*
 * Describes a notification action button by its id, label text and icon.
 */
package app.notification4

interface ActionButton {
    val id: String?
    val text: String?
    val icon: String?
}
