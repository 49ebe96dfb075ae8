/*
 * Two influence kinds, user and subscription, with no extra members.
 */
package app.user

import app.tracking.Influence

enum class InfluenceType: Influence {
    USER,
    SUBSCRIPTION;
}
