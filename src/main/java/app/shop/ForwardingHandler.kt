/*
 * Huawei task listener whose target must be a SubcategoryFragment when it handles failures and a
 * MainActivity when it handles successes.
 */
package app.shop

import com.huawei.agconnect.applinking.ResolvedLinkData
import com.ixvadex.abc.features.home.MainActivity
import com.ixvadex.abc.features.shop.SubcategoryFragment

class ForwardingHandler(
    val kind: Int,
    val target: Any?
) : com.huawei.hmf.tasks.OnFailureListener, com.huawei.hmf.tasks.OnSuccessListener<Any?> {
    override fun onFailure(p0: Exception): Unit {
        (target as SubcategoryFragment).dismissMessage()
    }

    /**
     * Passes on the link only when the activity has not handled one yet and both the result and
     * its deep link are non-null.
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
