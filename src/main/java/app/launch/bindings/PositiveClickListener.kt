package app.launch.bindings

import android.content.DialogInterface
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Positive-button click of the push permission prompt: resumes the waiting coroutine with true. */
public class PositiveClickListener(
    private val cont: Continuation<Boolean>,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // A continuation may be resumed only once, so each click must end the wait.
        cont.resume(true)
    }
}
