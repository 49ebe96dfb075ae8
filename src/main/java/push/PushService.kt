package push

import com.onesignal.OneSignal
import com.onesignal.user.IUserManager

/**
 * The push user of OneSignal: its tags and its push subscription.
 */
object PushService {
    fun getInstance(): IUserManager = OneSignal.User

    fun getUser(): IUserManager = OneSignal.User
}
