package app.loyalty

/**
 * Both thresholds start at -1 and, being vals, no code here changes them.
 */
class TierThresholds {
    @g7.b_2("PurpleToBlack")
    val purpleToBlack = -1

    @g7.b_2("BlackToPrivilege")
    val blackToPrivilege = -1
}
