package app.resource

import androidx.lifecycle.MutableLiveData

/**
 * LiveData that view models post their [Resource] states (or plain events) to.
 * The postLoading/postSuccess/postError helpers wrap the value in a [Resource].
 */
@Suppress("UNCHECKED_CAST")
open class ResourceLiveData<T> : MutableLiveData<T>() {

    /**
     * postValue works from any thread; when several values are posted before the main thread runs,
     * only the last one is delivered.
     */
    fun post(value: T) = postValue(value)

    /**
     * Unchecked: T must be a Resource type, or observers fail on the cast.
     */
    fun postLoading() = postValue(Resource<Any?>(ResourceStatus.LOADING) as T)

    fun postSuccess(data: Any?) = postValue(Resource(ResourceStatus.SUCCESS, data) as T)

    fun postError(message: String?, action: (() -> Unit)? = null) =
        postValue(Resource<Any?>(ResourceStatus.ERROR, null, message, action) as T)
}
