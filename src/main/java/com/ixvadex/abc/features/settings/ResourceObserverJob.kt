package com.ixvadex.abc.features.settings

import livedata.CollectorRegistry
import resource.Resource

internal class ResourceObserverJob<T>(
	private val state: Resource<T>,
	private val callbacks: CollectorRegistry<T>
) {

	suspend fun run() {
		// Status ordinals 0 and 1 are loading, 2 is success, 3 and 4 are errors
		when (state.status.ordinal) {
			0, 1 -> {
				for (callback in callbacks.showProgress) {
					callback()
				}
			}

			// Progress is dismissed before success callbacks; success data is asserted non-null.
			2 -> {
				for (callback in callbacks.dismissProgress) {
					callback(state)
				}
				for (callback in callbacks.showSuccess) {
					callback(state.data!!)
				}
			}

			// Progress is dismissed before error callbacks run.
			3, 4 -> {
				for (callback in callbacks.dismissProgress) {
					callback(state)
				}
				for (callback in callbacks.showError) {
					callback(state)
				}
			}
		}
	}
}
