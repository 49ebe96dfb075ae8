/*
 * Forwards a view's focus changes to one target, whose expected type and follow-up calls depend on
 * the kind fixed at construction.
 */
package app.balance

import android.view.View
import com.ixvadex.abc.features.account.MyProfileFragment
import q6.i_2

// Shared listener: kind 0 serves the profile screen, any other kind the q6 delegate.
class FocusChangeListener(private val kind: Int, private val target: Any) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                val fragment = target as MyProfileFragment
                if (hasFocus) {
                    fragment.onFieldFocused()
                }
            }
            else -> {
                // A target that does not match its kind throws ClassCastException here on the
                // first focus change.
                val t = target as i_2
                t.l = hasFocus
                t.q()
                if (!hasFocus) {
                    t.t(false)
                    t.m = false
                }
            }
        }
    }
}
