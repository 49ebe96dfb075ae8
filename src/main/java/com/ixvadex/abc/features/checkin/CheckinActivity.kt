/*
 * Lets a member check in using the device's location. On creation it asks for location permission
 * and, once granted, picks a location helper by device support level, configures it and stores it
 * as locationTracker; the button then starts tracking. checkIn stops tracking and sends the
 * coordinates with resultHandler.genre to the check-in API, reporting the outcome as a message.
 * Permission and settings results returned to the activity start, resume or cancel the tracker,
 * and onDestroy stops it.
 */
package com.ixvadex.abc.features.checkin

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import app.ui.base.BaseActivity
import com.ixvadex.abc.R
import app.ui.binding.ConstraintButtonBinding
import com.ixvadex.abc.exception.AppException
import location.FusedLocationHelper
import location.LegacyLocationHelper
import app.location.LocationOptions
import app.location.LocationPermissionHelper
import locationsupport.LocationSupport
import locationsupport.LocationSupportChecker
import locationupdates.LocationUpdateListener
import logging.AppLog
import permissions.requestLocationPermission
import app.webview.overrideBackTransition
import android.location.Location
import app.data.PlaybackControls
import app.data.genre
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CheckinActivity : BaseActivity() {
	/** The session; its loyalty access token is sent with the check-in. */
	lateinit var resultHandler: PlaybackControls

	companion object {
		const val RESET_VALUE = 0
	}

	var locationTracker: LocationPermissionHelper? = null

	private val binding by lazy { ConstraintButtonBinding.inflate(layoutInflater) }

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		appBarEnabled = false

		setContentViewWithToolbar(binding.root, R.layout.toolbar_material, false)
		val ab = supportActionBar
		ab?.setDisplayHomeAsUpEnabled(true)

		overrideBackTransition(R.anim.default_slide_in_bottom, R.anim.default_slide_out_bottom)

		// A denied permission closes the activity; until the grant callback runs, locationTracker
		// stays null and the button does nothing.
		requestLocationPermission(
			onDenied = { finish() },
			onGranted = {
				val provider = when (LocationSupportChecker.check(this)) {
					// Ready devices get the fused helper and NeedsUpdate devices the legacy one.
					LocationSupport.Ready -> FusedLocationHelper(this)
					LocationSupport.NeedsUpdate -> LegacyLocationHelper(this)
					// Returning here aborts setup, so no tracker is stored for an unsupported
					// device.
					LocationSupport.Unsupported -> {
						showMessage(AppException("Location is not supported on your device").message ?: "")
						return@requestLocationPermission
					}
				}

				val request = LocationOptions().apply {
					// Updates are requested every 5000 ms, but may arrive as often as every 2000
					// ms.
					interval = 5000L
					fastestInterval = 2000L
					priority = LocationOptions.LocationPriority.HIGH_ACCURACY
				}
				provider.locationOptions = request
				provider.listener = LocationUpdateListener(this)

				locationTracker = provider
			}
		)

		binding.button.setOnClickListener {
			locationTracker?.startTracking()
		}

	}

	/** Checks the member in where the device is; the server tells whether it is at the venue. */
	fun checkIn(location: Location) {
		// Tracking stops before the request is sent, and the loading state lasts until the call
		// succeeds or fails; both paths restore the content. If the mapped error has no message,
		// the location-unavailable string is shown instead.
		locationTracker?.stopTracking()
		showLoading()
		addDisposable(apiService.checkin(resultHandler.genre, location.longitude, location.latitude)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe({ showContent(); showMessage(getString(R.string.checkin_done)) },
				{ showContent(); showMessage(appExceptionFactory.map(it).message ?: getString(R.string.checkin_location_unavailable)) }))
	}

	override fun onRequestPermissionsResult(
		requestCode: Int,
		permissions: Array<out String>,
		grantResults: IntArray
	) {
		super.onRequestPermissionsResult(
			requestCode,
			permissions,
			grantResults
		)

		val tracker = locationTracker
		// Only acts once a tracker exists. For example, results [DENIED, GRANTED] start tracking,
		// because not every entry is denied. An empty array, as when the request is interrupted,
		// counts as cancelled.
		if (tracker != null && requestCode == 1337) {
			if (grantResults.isNotEmpty()) {
				if (!(grantResults.all { it == PackageManager.PERMISSION_DENIED })) {
					tracker.startTracking()
				} else {
					tracker.listener?.onPermissionDenied()
				}
			} else {
				tracker.listener?.onCancelled()
			}
		}
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)

		val tracker = locationTracker
		if (requestCode == 1338 && tracker != null) {
			// Result codes other than OK and CANCELED are ignored.
			when (resultCode) {
				Activity.RESULT_OK -> {
					AppLog.log("User agreed to make required location settings changes.")
					tracker.resumeTracking()
				}
				Activity.RESULT_CANCELED -> {
					tracker.listener?.onCancelled()
					AppLog.log("User chose not to make required location settings changes.")
				}
			}
		}
	}

	override fun onDestroy() {
		// The tracker is stopped when the activity is destroyed, with its state set before and
		// after the stop.
		locationTracker?.let { tracker ->
			tracker.state = 4
			tracker.stopTracking()
			tracker.state = 0
		}

		super.onDestroy()
	}
}
