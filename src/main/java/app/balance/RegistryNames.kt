package app.balance

import app.resource.Resource
import app.resource.ResourceStatus
import observer.CollectorRegistry

// The resource dispatchers of the balance screens read the registry and resource under these names.

internal val <T> CollectorRegistry<T>.loadingCallbacks get() = onLoading

/** Called with the resource on every result. */
internal val <T> CollectorRegistry<T>.dataCallbacks get() = onResult

/** Called with the data of a success. */
internal val <T> CollectorRegistry<T>.emptyCallbacks get() = onSuccess

/**
 * Each name returns the registry's own list, so adding through errorCallbacks is the same as
 * adding to onError.
 */
internal val <T> CollectorRegistry<T>.errorCallbacks get() = onError

internal val Resource<*>.state: ResourceStatus get() = status

internal val <T> Resource<T>.value: T? get() = data

// The address form's text fields, in the order the region picker fills them.
internal val app.ui.binding.SearchableFormBinding.textInput1 get() = building
internal val app.ui.binding.SearchableFormBinding.textInput2 get() = floor
internal val app.ui.binding.SearchableFormBinding.textInput3 get() = street
