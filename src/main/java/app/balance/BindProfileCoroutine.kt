package app.balance

import com.ixvadex.abc.features.account.MyProfileFragment

// helper invoked from binding
suspend fun MyProfileFragment.bindProfileCoroutine() {
    // This only delegates to refresh on the fragment.
    refresh()
}
