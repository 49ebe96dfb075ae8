/*
 * Shows one event, given as a Banner in the intent's "key_event" extra. It first renders
 * ActivityContent while about data is missing, then EventDetailsContentLambda once an
 * AboutResponse exists. It uses the cached dataStore response when present and otherwise calls
 * loadAbout. Errors show ErrorScreen, whose retry restores the placeholder and reloads.
 */
package com.ixvadex.abc.features.events

import app.loyalty.AboutResponse
import android.os.Bundle
import androidx.activity.compose.setContent
import app.ui.base.BaseActivity
import com.ixvadex.abc.R
import com.ixvadex.abc.exception.AppException
import app.ui2.EventDetailsContentLambda
import app.cinema.Banner
import screens.ActivityContent
import screens.ErrorScreen
import app.webview.overrideActivityTransitionCompat
import app.webview.overrideBackTransition

class EventDetailsActivity : BaseActivity() {

	companion object {
		const val DEFAULT_FLAGS = 0
	}

	/**
	 * The !! makes the activity throw on first use if it was started without the extra.
	 */
	private val event by lazy { intent.getParcelableExtra<Banner>("key_event")!! }

	override fun onCreate(savedInstanceState: Bundle?) {
		// The enter transition is set before super.onCreate.
		overrideActivityTransitionCompat(R.anim.default_fade_out, R.anim.default_fade_in)
		super.onCreate(savedInstanceState)
		overrideBackTransition(R.anim.default_slide_in_left, R.anim.default_slide_out_right)
		setContent { ActivityContent(event) }

		dataStore.aboutResponse?.let { onAboutLoaded(it) } ?: loadAbout()
	}

	override fun onAboutLoaded(aboutResponse: AboutResponse) {
		super.onAboutLoaded(aboutResponse)
		setContent { EventDetailsContentLambda(this, event, aboutResponse)() }
	}

	override fun onAppError(error: AppException?) {
		setContent {
			ErrorScreen(this, error) {
				setContent { ActivityContent(event) }
				loadAbout()
			}
		}
	}
}
