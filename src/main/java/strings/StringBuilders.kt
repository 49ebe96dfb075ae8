package strings

/** StringBuilder factory used by AppHelpers.newBuilder. */
object StringBuilders {
    @JvmStatic
    fun builderOf(s: String): StringBuilder = StringBuilder(s)
}
