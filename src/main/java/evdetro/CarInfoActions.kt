/*
 * Wraps each step of the car-info screen in a small callable object that the screen's stream
 * observers invoke with a status or a value. Every invoke only launches a coroutine in the
 * activity's lifecycleScope and returns at once, so the step runs on that scope and is cancelled
 * when the activity is destroyed. Success actions cast the untyped value to the type their step
 * expects; the cast sits inside the launched block, so a value of another type throws inside the
 * coroutine, not in the observer's call.
 */
package evdetro

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.evdetro.carinfo.carInfoCardWebCoroutine
import app.evdetro.carinfo.carInfoDialogCoroutine
import app.evdetro.carinfo.carInfoDismissCoroutine
import app.evdetro.carinfo.carInfoErrorCoroutine
import app.evdetro.carinfo.carInfoLoadCoroutine
import app.evdetro.carinfo.carInfoMessageCoroutine
import app.evdetro.carinfo.carInfoNoticeCoroutine
import app.evdetro.carinfo.carInfoRefreshCoroutine
import app.evdetro.carinfo.carInfoReloadCoroutine
import app.evdetro.carinfo.carInfoStateCoroutine
import app.evdetro.carinfo.carInfoTitleCoroutine
import app.resource.Resource
import com.ixvadex.abc.features.evdetro.EvdetroCarInfoActivity
import models.RecordInfo

// The car-info screen's reactions to its three streams (the car, the payment-card page and the
// delete result). Each runs its step in the activity's lifecycle scope; the second argument is
// the continuation slot of the original suspend lambdas and is not used.

class CarInfoLoadingAction(private val activity: EvdetroCarInfoActivity, unused: Any?) : () -> Unit {
    override fun invoke() { activity.lifecycleScope.launch { carInfoLoadCoroutine(activity) } }
}

class CarInfoSuccessAction(private val activity: EvdetroCarInfoActivity, unused: Any?) : (Any?) -> Unit {
    override fun invoke(value: Any?) { activity.lifecycleScope.launch { carInfoStateCoroutine(value as RecordInfo, activity) } }
}

/**
 * Passes the whole Resource on unchanged rather than only its message.
 */
class CarInfoErrorAction(private val activity: EvdetroCarInfoActivity, unused: Any?) : (Resource<Any?>) -> Unit {
    override fun invoke(resource: Resource<Any?>) { activity.lifecycleScope.launch { carInfoTitleCoroutine(resource, activity) } }
}

class PaymentCardLoadingAction(private val activity: EvdetroCarInfoActivity, unused: Any?) : () -> Unit {
    override fun invoke() { activity.lifecycleScope.launch { carInfoDismissCoroutine(activity) } }
}

/**
 * The empty case ignores the resource and hands only the activity on, unlike
 * PaymentCardErrorAction, which forwards it.
 */
class PaymentCardEmptyAction(private val activity: EvdetroCarInfoActivity, unused: Any?) : (Resource<Any?>) -> Unit {
    override fun invoke(resource: Resource<Any?>) { activity.lifecycleScope.launch { carInfoErrorCoroutine(activity) } }
}

class PaymentCardSuccessAction(private val activity: EvdetroCarInfoActivity, unused: Any?) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        // Unchecked cast: only the outer Pair is checked at runtime; the String and Map type
        // arguments are erased, so wrong element types surface later where they are read.
        activity.lifecycleScope.launch { carInfoCardWebCoroutine(value as Pair<String, Map<String, String>>, activity) }
    }
}

class PaymentCardErrorAction(private val activity: EvdetroCarInfoActivity, unused: Any?) : (Resource<Any?>) -> Unit {
    override fun invoke(resource: Resource<Any?>) { activity.lifecycleScope.launch { carInfoMessageCoroutine(resource, activity) } }
}

class CardStatusLoadingAction(private val activity: EvdetroCarInfoActivity, unused: Any?) : () -> Unit {
    override fun invoke() { activity.lifecycleScope.launch { carInfoRefreshCoroutine(activity) } }
}

class CardStatusEmptyAction(private val activity: EvdetroCarInfoActivity, unused: Any?) : (Resource<Any?>) -> Unit {
    override fun invoke(resource: Resource<Any?>) { activity.lifecycleScope.launch { carInfoReloadCoroutine(activity) } }
}

class CardStatusSuccessAction(private val activity: EvdetroCarInfoActivity, unused: Any?) : (Any?) -> Unit {
    /**
     * The card-status value must be a non-null String; a null or any other type fails the cast.
     */
    override fun invoke(value: Any?) { activity.lifecycleScope.launch { carInfoDialogCoroutine(value as String, activity) } }
}

class CardStatusErrorAction(private val activity: EvdetroCarInfoActivity, unused: Any?) : (Resource<Any?>) -> Unit {
    override fun invoke(resource: Resource<Any?>) { activity.lifecycleScope.launch { carInfoNoticeCoroutine(resource, activity) } }
}
