/*
 * Reports whether the device has an active network, choosing the check by API level.
 */
package app.launch

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import app.usecase.LoginUseCase

class CheckInternetConnectionUseCase(val context: Context) :
    LoginUseCase<Unit, Boolean>() {

    override suspend fun invoke(arg: Unit): Boolean {
        val cm =
            context.getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager

        val isConnected: Boolean
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val activeNetwork = cm.activeNetwork
            val networkCapabilities = cm.getNetworkCapabilities(activeNetwork)
            // On API 23 and above, connected only means the active network has capabilities; no
            // capability such as internet access is checked.
            isConnected = networkCapabilities != null
        } else {
            @Suppress("DEPRECATION")
            val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
            // Older releases use the deprecated NetworkInfo, and a missing active network yields
            // false.
            isConnected = activeNetwork?.isConnected == true
        }
        return isConnected
    }
}
