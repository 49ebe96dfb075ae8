package com.ixvadex.abc.features.events

import livedata.CollectorRegistry
import resource.Resource
import resource.Status

// Runs, in order, every collector registered for the resource's current status.
suspend fun <T> Resource<T>.collector(registry: CollectorRegistry<T>) {
	when (status) {
		Status.Init, Status.Loading -> {
			for (onLoading in registry.onLoadingCollector) {
				onLoading()
			}
		}
		Status.Success -> {
			for (onData in registry.onDataCollector) {
				onData(this)
			}
			for (onList in registry.onListCollector) {
				// A successful resource must carry data; null data here throws.
				onList(data!!)
			}
		}
		// Failed and Error are handled alike: data collectors run first, then error collectors.
		Status.Failed -> {
			for (onData in registry.onDataCollector) {
				onData(this)
			}
			for (onError in registry.onErrorCollector) {
				onError(this)
			}
		}
		Status.Error -> {
			for (onData in registry.onDataCollector) {
				onData(this)
			}
			for (onError in registry.onErrorCollector) {
				onError(this)
			}
		}
		else -> Unit
	}
}
