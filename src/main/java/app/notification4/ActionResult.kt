/*
 * Gives the id and URL of the action chosen when a notification is clicked.
 */
package app.notification4

interface ActionResult {
    val actionId: String?
    val url: String?
}
