/*
 * Read-only view of a sent outcome: session, weight, two times, notification ids as JSON and name.
 */
package outcome

import app.influence.Session
import org.json.JSONArray

interface OutcomeEvent {
    val session: Session
    val weight: Float
    val timestamp: Long
    val sessionTime: Long
    val notificationIds: JSONArray
    val name: String
}
