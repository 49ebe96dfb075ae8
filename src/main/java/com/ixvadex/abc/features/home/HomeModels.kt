package com.ixvadex.abc.features.home

import app.loyalty.Balance
import app.loyalty.LoginResponse
import app.loyalty.ProfileSnapshot
import app.loyalty.TierThresholds

// The names HomeFragment reads the loyalty models under.

fun LoginResponse.getBalance(): Balance? = card
fun LoginResponse.getTierThresholds(): TierThresholds? = upgradeRules
fun LoginResponse.getProfile(): ProfileSnapshot? = profile

fun Balance.getCardTypeId(): String? = cardType
fun Balance.getCardNumber(): Int = cardNumber
fun Balance.getTierPoints(): Int = qualifyingPoints
fun Balance.getPoints(): Int = totalPoints
/**
 * The progress bar reads graphIntervalPoints against graphMaxPoints from getProgressMax.
 */
fun Balance.getProgress(): Int = graphIntervalPoints
fun Balance.getProgressMax(): Int = graphMaxPoints

/**
 * Primary reads purpleToBlack and secondary reads blackToPrivilege.
 */
fun TierThresholds.getPrimaryCardThreshold(): Int = purpleToBlack
fun TierThresholds.getSecondaryCardThreshold(): Int = blackToPrivilege

fun ProfileSnapshot.isEvdetro(): Boolean = evdetroFree
fun ProfileSnapshot.getFirstName(): String? = firstName
fun ProfileSnapshot.getLastName(): String? = lastName
/**
 * Absent names are dropped: first "A" with no last name gives "A". When both are null the result
 * is null, not "".
 */
fun ProfileSnapshot.getFullName(): String? =
    listOfNotNull(firstName, lastName).joinToString(" ").ifEmpty { null }

/** The signed-in member's profile, under the name the newsletter form reads it. */
val LoginResponse.user: ProfileSnapshot? get() = profile

/** The movies pager's pages: the movies loaded last. */
val app.data.DataStore.pageData: List<app.cinema.Movie>? get() = movies
