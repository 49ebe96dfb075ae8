/*
 * One object serves several callback interfaces, and each treats target as a different type. A
 * caller must therefore give each instance the one target type that matches the interface it is
 * registered under; a mismatch throws ClassCastException at the cast. The download check compares
 * the server file version with the locally stored one. The Task continuation picks its delegate by
 * kind. The failure callback dismisses a message on a fragment, and the success callback passes a
 * resolved deep link to the main activity.
 */
package app.shop

import callbacks.SuccessCallback
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.messaging.FirebaseMessagingRegistrar
import com.huawei.agconnect.applinking.ResolvedLinkData
import com.huawei.location.lite.common.util.filedownload.DownLoadFileBean
import com.huawei.location.lite.common.util.filedownload.f_2
import com.ixvadex.abc.features.home.MainActivity
import com.ixvadex.abc.features.shop.SubcategoryFragment
import components.ComponentContainer
import components.ComponentFactory
import components.Qualified
import log.LocationLog
import tasks.Continuation
import tasks.FailureListener
import tasks.Task
import vdr.VdrFileManager
import java.util.concurrent.Callable

class ForwardingHandler(
    val kind: Int,
    val target: Any?
) : FailureListener, ComponentFactory, Continuation, f_2, SuccessCallback {
    /**
     * Returns true to accept the file. p0 must be non-null or the !! throws. With checking on, a
     * server version that compares equal to or below the local one returns false; for example,
     * equal versions give compareTo 0 and the file is rejected. With checking off, every file is
     * accepted.
     */
    override fun a(p0: DownLoadFileBean?): Boolean {
        val fileManager = target as VdrFileManager
        val versionNumFromServer = p0!!.getFileAccessInfo().getVersion()
        // The server version only counts as newer when version checking is enabled
        if (VdrFileManager.isVersionCheckEnabled()) {
            val versionNumSp = fileManager.localVersion
            LocationLog.log("VdrFileManager", "versionNumFromServer is: " + versionNumFromServer + ", versionNumSp is: " + versionNumSp)
            if (versionNumFromServer.compareTo(versionNumSp) <= 0) {
                return false
            }
        }
        return true
    }

    override fun create(p0: ComponentContainer?): Any? {
        return FirebaseMessagingRegistrar.a(target as Qualified, p0)
    }

    /**
     * Kind 2 passes target to SessionReportingCoordinator as a coordinator; any other kind,
     * including 0, passes it to CrashlyticsWorker as a Callable.
     */
    override fun then(p0: Task?): Any? {
        return when (kind) {
            2 -> {
                SessionReportingCoordinator.b(target as SessionReportingCoordinator, p0)
            }
            else -> {
                CrashlyticsWorker.f(target as Callable<*>, p0)
            }
        }
    }

    override fun onFailure(p0: Exception): Unit {
        (target as SubcategoryFragment).dismissMessage()
    }

    /**
     * Does nothing if the activity has already handled a deep link, if the result is null or if it
     * carries no link.
     */
    override fun onSuccess(p0: Any?): Unit {
        val it = (p0 as ResolvedLinkData?)
        val activity = target as MainActivity
        if (!activity.deepLinkHandled && (it != null)) {
            val deepLink = it.getDeepLink()
            if (deepLink != null) {
                activity.handleDeepLink(deepLink)
            }
        }
    }
}
