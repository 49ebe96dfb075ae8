/*
 * Builds a store of IdentityModel objects by giving its base class a factory that creates empty
 * IdentityModel instances, the string "identity" and the supplied prefs.
 */
package identity

import com.onesignal.common.modeling.j_2
import com.onesignal.common.modeling.k
import preferences.PrefsStore

class IdentityModelStore(prefs: PrefsStore) : k<IdentityModel>(
    j_2(Companion.IdentityModelFactory, "identity", prefs)
) {
    companion object {
        private object IdentityModelFactory : () -> IdentityModel {
            override fun invoke() = IdentityModel()
        }
    }
}
