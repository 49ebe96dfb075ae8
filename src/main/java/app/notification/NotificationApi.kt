/*
 * Declares suspending backend calls that report a notification as received or as opened for an
 * app, player and device type.
 */
package app.notification

import com.onesignal.common.exceptions.BackendException
import device.DeviceService
import org.json.JSONException

interface NotificationApi {

    /**
     * Callers must handle BackendException and JSONException, which are declared for both calls.
     */
    @Throws(BackendException::class, JSONException::class)
    suspend fun updateNotificationAsReceived(
        appId: String,
        playerId: String,
        notificationId: String,
        action: DeviceService.DeviceType,
    )


    @Throws(BackendException::class, JSONException::class)
    suspend fun updateNotificationAsOpened(
        appId: String,
        playerId: String,
        notificationId: String,
        action: DeviceService.DeviceType,
    )
}
