package tasks

/** Told the result of a task that succeeded. */
interface SuccessListener {
    fun onSuccess(p0: Any?)
}
