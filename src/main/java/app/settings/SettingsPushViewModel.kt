/*
 * Holds the push switch state, seeded from OneSignal's current opt-in flag when the view model is
 * created.
 */
package app.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.onesignal.OneSignal

class SettingsPushViewModel : ViewModel() {
    val optedIn = MutableLiveData<Boolean>(OneSignal.User.pushSubscription.optedIn)
}
