package app.stream

import app.io.ByteSink
import app.source.StreamSource
import app.sync.LockGuard
import app.transfer.TransferJob
import java.io.IOException

// One class serves two callbacks; the meaning of target and items depends on which one runs.
class StreamWriteTask(target: Any?, items: Any?) : LockGuard.CriticalSection {

    private val target: Any? = target
    private val items: Any? = items

    /**
     * Valid only when target is a BatchUploader and items an Iterable; an instance built for
     * writeTo throws ClassCastException here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun execute(): Any? {
        (target as BatchUploader).store.markDone(items as Iterable<Nothing>)
        return null
    }

    /**
     * Valid only when items is a TransferJob and target a StreamSource; a null stream fails with
     * IllegalStateException before anything is copied.
     */
    @Throws(IOException::class)
    fun writeTo(writer: ByteSink) {
        (items as TransferJob).copier.copy(
            (target as StreamSource).openStream() ?: error("Required value was null."),
            writer,
        )
    }
}
