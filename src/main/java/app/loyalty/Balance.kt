package app.loyalty

/**
 * Setters are private, so outside code only reads these values; numbers default to 0 and strings
 * to null.
 */
class Balance {
    @g7.b_2("CardType")
    var cardType: String? = null
        private set

    @g7.b_2("CardNumber")
    var cardNumber = 0
        private set

    @g7.b_2("TotalPoints")
    var totalPoints = 0
        private set

    @g7.b_2("QualifyingPoints")
    var qualifyingPoints = 0
        private set

    @g7.b_2("GrandCinemaPoints")
    var grandCinemaPoints = 0
        private set

    @g7.b_2("GraphMaxPoints")
    var graphMaxPoints = 0
        private set

    @g7.b_2("GraphIntervalPoints")
    var graphIntervalPoints = 0
        private set

    @g7.b_2("QualifyingPointsMessage")
    var qualifyingPointsMessage: String? = null
        private set
}
