/*
 * Declares the operations for recording named outcomes, with a value or once only.
 */
package analytics2

interface OutcomeTracker {
    fun addOutcome(outcome: String)
    fun addOutcomeWithValue(outcome: String, value: Float)
    fun addUniqueOutcome(outcome: String)
}
