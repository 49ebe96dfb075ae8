/*
 * Sends one Resource state to the matching callback lists in a CollectorRegistry; the fragment's
 * observer runs it once per state.
 */
package com.ixvadex.abc.features.settings

import observer.CollectorRegistry
import app.resource.Resource

internal class ResourceObserverJob<T>(
	private val state: Resource<T>,
	private val callbacks: CollectorRegistry<T>
) {

	suspend fun run() {
		// Status ordinals 0 and 1 are loading, 2 is success, 3 and 4 are errors
		when (state.status.ordinal) {
			0, 1 -> {
				for (callback in callbacks.onLoading) {
					callback()
				}
			}

			// Result callbacks get the whole Resource before success callbacks get its data, and
			// data!! throws if a success carries null.
			2 -> {
				for (callback in callbacks.onResult) {
					callback(state)
				}
				for (callback in callbacks.onSuccess) {
					callback(state.data!!)
				}
			}

			3, 4 -> {
				for (callback in callbacks.onResult) {
					callback(state)
				}
				for (callback in callbacks.onError) {
					callback(state)
				}
			}
		}
	}
}
