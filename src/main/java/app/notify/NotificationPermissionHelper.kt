/*
 * Shows a title and message either as a dialog or as a system notification, depending on whether
 * the app may post notifications. On Android 13 and up without that permission, a Material dialog
 * shows the message with a small italic link that runs the caller's action and closes the dialog.
 * Otherwise, a high-priority notification is posted on a fixed channel id.
 */
package app.notify

import android.Manifest
import android.app.Notification
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.text.inSpans
import androidx.fragment.app.FragmentActivity
import com.ixvadex.abc.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlin.jvm.internal.Ref

fun showPushPrompt(activity: FragmentActivity, title: String, message: String, action: () -> Unit) {
    // Below API 33 the permission check is never evaluated, so older devices always take the
    // notification branch.
    if (
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
        (ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED)
    ) {
        // Empty holder shared with the link span; it is filled only when show() returns.
        val dialogRef = Ref.ObjectRef<AlertDialog?>()
        MaterialAlertDialogBuilder(activity).apply {
            setTitle(title)

            val spannableMessage = SpannableStringBuilder()
            spannableMessage.append(message)
            spannableMessage.append("\n\n")
            // Both spans wrap the whole hint, so the link text is also italic and at 80% size.
            spannableMessage.inSpans(StyleSpan(Typeface.ITALIC), RelativeSizeSpan(0.8f)) {
                append("To be notified using push notifications instead, you should turn on Push Notifications in ")
                inSpans(DismissingLinkSpan(action, dialogRef)) {
                    append("Acme's Settings")
                }
            }
            spannableMessage.append(".")

            setMessage(SpannedString(spannableMessage))
            setPositiveButton(R.string.common_ok, null)
            // Shown here, so its message view exists for the lookup below.
            dialogRef.element = show()
            val messageTextView = dialogRef.element?.findViewById<TextView>(android.R.id.message)
            messageTextView?.movementMethod = LinkMovementMethod.getInstance()
        }
    } else {
        val notificationManager = NotificationManagerCompat.from(activity)
        // toInt() below keeps only the low 32 bits, so the id can be negative, and two calls in
        // the same millisecond share an id, so the later replaces the earlier.
        val notificationId = System.currentTimeMillis()

        val notify = NotificationCompat.Builder(activity, "notification_channel_default")
            .setContentTitle(title)
            .setContentText(message)
            .setSmallIcon(R.drawable.notification_icon)
            .setColor(ContextCompat.getColor(activity, R.color.claret_red))
            .setTicker(message)
            .setDefaults(Notification.DEFAULT_ALL)
            .setLights(Color.RED, 300, 1000)
            .setAutoCancel(true)
            .setPriority(Notification.PRIORITY_HIGH)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .build()

        notificationManager.notify(notificationId.toInt(), notify)
    }
}
