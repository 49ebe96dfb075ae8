package app.shop

import androidx.lifecycle.MutableLiveData

/**
 * Implemented by a LiveDataUseCase subclass that reports to a shop screen: [model] is told after
 * each result and raises its maintenance flag when the shop answers 313.
 */
interface AccessibilityHost {
    val model: Model

    interface Model {
        /**
         * Observed by the shop screen to show its maintenance state.
         */
        val maintenance: MutableLiveData<Boolean>

        /** Called after each successful result. */
        fun JSizeSearch()
    }
}
