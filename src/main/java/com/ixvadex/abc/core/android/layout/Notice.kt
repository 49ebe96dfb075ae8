package com.ixvadex.abc.core.android.layout

/** What a [LoadingWrapper] shows in place of its content: a message, with an optional action. */
data class Notice(val message: String?, val actionLabel: String?, val action: (() -> Unit)?)
