package app.shop

import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.huawei.agconnect.applinking.ShortAppLinking
import com.ixvadex.abc.features.shop.ShopItemDetailsFragment

/*
 * The product's share link: the link service's answers on the details screen. A made link is
 * shared as text, a failure is shown, and either way the "please wait" message goes.
 */

/** Google: hands the short link to the given handler. */
class SuccessListenerAdapter(val kind: Int, val handler: (Any?) -> Unit) :
    com.google.android.gms.tasks.OnSuccessListener<Any?> {
    /**
     * result arrives untyped and possibly null; the handler casts it.
     */
    override fun onSuccess(result: Any?) = handler(result)
}

/** Google: the link could not be made. */
class LinkFailureListener(val fragment: ShopItemDetailsFragment) : com.google.android.gms.tasks.OnFailureListener {
    override fun onFailure(e: Exception) = fragment.showErrorMessage(e)
}

/** Google: the request ended. */
class LinkTaskListener(val kind: Int, val fragment: ShopItemDetailsFragment) :
    com.google.android.gms.tasks.OnCompleteListener<ShortDynamicLink> {
    /**
     * Runs whether the task succeeded or failed, so the wait message always goes.
     */
    override fun onComplete(task: com.google.android.gms.tasks.Task<ShortDynamicLink>) = fragment.hideMessage()
}

/** Huawei: shares the short link. */
class ShortLinkTask(val kind: Int, val fragment: ShopItemDetailsFragment) :
    com.huawei.hmf.tasks.OnSuccessListener<ShortAppLinking> {
    override fun onSuccess(result: ShortAppLinking) {
        // A null short URL shares nothing and shows no error.
        result.shortUrl?.let { fragment.shareText(it.toString()) }
    }
}

/** Huawei: the request ended. */
class FailureCallback(val kind: Int, val fragment: ShopItemDetailsFragment) :
    com.huawei.hmf.tasks.OnCompleteListener<ShortAppLinking> {
    /**
     * Fires on success and failure alike, hiding the message either way.
     */
    override fun onComplete(task: com.huawei.hmf.tasks.Task<ShortAppLinking>) = fragment.hideMessage()
}
