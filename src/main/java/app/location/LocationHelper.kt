package app.location

/** The settings-check callbacks (Play services and HMS) reach the location flow under these names. */
typealias LocationHelper = LocationPermissionHelper

/**
 * An alias, not a new type, so values pass freely between this name and LocationHelper.
 */
typealias LocationSettingsHelper = LocationPermissionHelper

typealias HmsLocationHelper = HmsLocationProvider
