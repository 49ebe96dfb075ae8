package app.balance

import app.loyalty.Balance
import app.loyalty.BalanceUpdate
import app.loyalty.LoginResponse
import app.loyalty.ProfileSnapshot
import app.loyalty.TierThresholds

// The balance screen reads the card and login fields under these names.

/** The card tier (type id). */
val Balance.typeId: String? get() = cardType

/** The top of the tier graph; zero hides the balance block. */
val Balance.availableCount: Int get() = graphMaxPoints

/** The step of the tier graph. */
val Balance.unitCount: Int get() = graphIntervalPoints

/** Points that count toward the next tier. */
val Balance.primaryCount: Int get() = qualifyingPoints

/** Points that can be redeemed. */
val Balance.secondaryCount: Int get() = totalPoints

val Balance.note: String? get() = qualifyingPointsMessage

/**
 * Null when the login reply holds no card.
 */
val LoginResponse.balance: Balance? get() = card

/** Non-zero when the member may redeem. */
val LoginResponse.allowedRequests: Int get() = canRedeem

/** The smallest amount that can be redeemed. */
val LoginResponse.totalItems: Int get() = minRedeem

/** Redeem amounts go in steps of this many points. */
val LoginResponse.itemsPerPage: Int get() = redeemInterval

val LoginResponse.user: ProfileSnapshot? get() = profile

/** The points at which a tier is left: the prompt fires when the qualifying points reach them. */
val LoginResponse.limits: TierThresholds? get() = upgradeRules

val TierThresholds.packagesAllowed: Int get() = purpleToBlack

val TierThresholds.vouchersAllowed: Int get() = blackToPrivilege

/**
 * Only a null name falls through to the next one, so an empty first name is still shown as it is.
 */
val ProfileSnapshot.displayName: String? get() = firstName ?: lastName ?: mobileNumber

/** The card after a change. */
val LoginResponse.book: Balance? get() = card

/**
 * A redeem reply holds at most one card. cards wraps it as a list, which is empty when the card is
 * absent.
 */
val BalanceUpdate.book: Balance? get() = card

/** The number of the voucher (reward card) a redeem created, shown in the confirmation. */
val BalanceUpdate.voucherCode: String get() = rewardCard?.cardId?.toString().orEmpty()

/** The text shown for a failed request. */
val models.AppError.description: String get() = message.orEmpty()

/** The cards a redeem returned. */
val BalanceUpdate.cards: List<Balance> get() = listOfNotNull(card)

/** The card tier, as the profile form reads it. */
val Balance.id: String? get() = cardType
