/*
 * Routes a Resource to a CollectorRegistry's callbacks by status. Finished states go to onResult
 * first, then to onSuccess or onError.
 */
package com.ixvadex.abc.features.events

import observer.CollectorRegistry
import app.resource.Resource
import app.resource.ResourceStatus

// Runs, in order, every collector registered for the resource's current status.
suspend fun <T> Resource<T>.collector(registry: CollectorRegistry<T>) {
	when (status) {
		// Both loading states share onLoading. ERROR and ERROR_ACTION behave identically, and any
		// other status does nothing.
		ResourceStatus.LOADING, ResourceStatus.LOADING_PAGE -> {
			for (onLoading in registry.onLoading) {
				onLoading()
			}
		}
		ResourceStatus.SUCCESS -> {
			for (onData in registry.onResult) {
				onData(this)
			}
			for (onList in registry.onSuccess) {
				// A SUCCESS resource with null data throws here, after the onResult callbacks have
				// already run.
				onList(data!!)
			}
		}
		ResourceStatus.ERROR -> {
			for (onData in registry.onResult) {
				onData(this)
			}
			for (onError in registry.onError) {
				onError(this)
			}
		}
		ResourceStatus.ERROR_ACTION -> {
			for (onData in registry.onResult) {
				onData(this)
			}
			for (onError in registry.onError) {
				onError(this)
			}
		}
		else -> Unit
	}
}
