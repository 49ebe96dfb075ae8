package app.balance

import android.view.View
import com.ixvadex.abc.features.account.MyProfileFragment

// Shared listener: kind 0 serves the profile screen.
class FocusChangeListener(private val kind: Int, private val target: Any) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // Kind 0 casts the target to MyProfileFragment, so the target must match the kind.
        when (kind) {
            0 -> {
                val fragment = target as MyProfileFragment
                if (hasFocus) {
                    fragment.onFieldFocused()
                }
            }
        }
    }
}
