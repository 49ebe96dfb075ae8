package app.labels

import app.data.LabelSource
import rx.Single

/**
 * The label for an index, from the label source.
 */
class LabelUseCase(private val labelSource: LabelSource) {
    /**
     * Passes the index through unchanged; the source decides what an unknown index yields.
     */
    fun buildObservable(index: Int): Single<String> = labelSource.nameOf(index)
}
