/*
 * Holds a loyalty card's balance as Gson reads it from JSON, each property filled from the key
 * named in its SerializedName annotation. The setters are private, so other code only reads these
 * values, and a key missing from the JSON leaves the initial 0 or null.
 */
package app.loyalty

class Balance {
    @com.google.gson.annotations.SerializedName("CardType")
    var cardType: String? = null
        private set

    @com.google.gson.annotations.SerializedName("CardNumber")
    var cardNumber = 0
        private set

    @com.google.gson.annotations.SerializedName("TotalPoints")
    var totalPoints = 0
        private set

    @com.google.gson.annotations.SerializedName("QualifyingPoints")
    var qualifyingPoints = 0
        private set

    @com.google.gson.annotations.SerializedName("GrandCinemaPoints")
    var grandCinemaPoints = 0
        private set

    @com.google.gson.annotations.SerializedName("GraphMaxPoints")
    var graphMaxPoints = 0
        private set

    @com.google.gson.annotations.SerializedName("GraphIntervalPoints")
    var graphIntervalPoints = 0
        private set

    @com.google.gson.annotations.SerializedName("QualifyingPointsMessage")
    var qualifyingPointsMessage: String? = null
        private set
}
