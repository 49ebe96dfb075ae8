/*
 * Declares a call that begins enqueueing work for a notification action, its JSON payload, ids and
 * flags, and returns a Boolean.
 */
package app.notification2

import android.content.Context

import org.json.JSONObject

interface WorkEnqueuer {

    fun beginEnqueueingWork(
        context: Context,
        action: String,
        notificationId: Int,
        payload: JSONObject,
        messageId: Long,
        isScheduled: Boolean,
        isSilent: Boolean
    ): Boolean
}
