/*
 * Pairs the clicked notification's data with the result of the click action.
 */
package app.notification4

interface NotificationClickEvent {
    val notification: NotificationData
    val result: ActionResult
}
