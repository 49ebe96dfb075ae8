package livedata

import androidx.lifecycle.Observer

/**
 * LiveData observer that hands every value to [block] (which usually launches the registry's
 * dispatch in the owner's lifecycle scope).
 */
class DetailsCollectorBinder<T>(private val block: (T) -> Any?) : Observer<T> {
    /**
     * The block's result is dropped; only its side effect matters.
     */
    override fun onChanged(value: T) {
        block(value)
    }
}
