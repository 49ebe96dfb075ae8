package app.balance

import com.ixvadex.abc.exception.AppException

/** The message shown for a mapped error. */
internal val AppException.msg: String? get() = message
