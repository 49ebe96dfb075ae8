package models

/**
 * One registered car as the screens show it: [first] the plate number, [second] the plate's
 * country of origin, [third] the car name.
 */
data class RecordInfo(
    val first: String?,
    val second: String?,
    val third: String?
)
