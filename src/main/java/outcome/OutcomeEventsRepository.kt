/*
 * Declares four suspending send calls: by name, by name with a float value, unique by name, and at
 * session end with a session time. Each returns an OutcomeEvent or null.
 */
package outcome

interface OutcomeEventsRepository {
    suspend fun sendOutcomeEvent(name: String): OutcomeEvent?

    suspend fun sendSessionEndOutcomeEvent(sessionTime: Long): OutcomeEvent?

    suspend fun sendUniqueOutcomeEvent(name: String): OutcomeEvent?

    suspend fun sendOutcomeEventWithValue(
        name: String,
        value: Float,
    ): OutcomeEvent?
}
