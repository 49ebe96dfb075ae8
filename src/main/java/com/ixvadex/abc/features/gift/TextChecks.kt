package com.ixvadex.abc.features.gift

import android.util.Patterns

/** True when the text has at least one character. */
fun String?.hasLength(): Boolean = !isNullOrEmpty()

/** True when the text is an e-mail address. */
val String?.isEmailValid: Boolean
    get() = this != null && Patterns.EMAIL_ADDRESS.matcher(this).matches()
