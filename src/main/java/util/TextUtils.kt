package util

/** Text helpers for composing messages. */
object TextUtils {
    /** The parts one after the other; a missing part adds nothing. */
    fun join(vararg parts: String?): String = parts.joinToString("") { it.orEmpty() }
}
