/*
 * Base ViewModel holding a shared loading LiveData, a cache map and two lateinit dependencies
 * exposed through several accessor functions and properties.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import app.error.ApiExceptionMapper
import app.presentation.SplashNavigator
import app.resource.ResourceLiveData

abstract class BaseViewModel : ViewModel() {
    /**
     * Must be assigned before any mapper accessor is read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var _appExceptionFactory: ApiExceptionMapper

    lateinit var _appNavigator: SplashNavigator
    val loading = ResourceLiveData<Boolean>()

    val cache = LinkedHashMap<Any, Any>()

    fun exceptionMapper(): ApiExceptionMapper = _appExceptionFactory

    val errorMapper: ApiExceptionMapper get() = _appExceptionFactory

    fun errorMapper(): ApiExceptionMapper = _appExceptionFactory

    val splashNavigator: SplashNavigator get() = _appNavigator

    fun splashNavigator(): SplashNavigator = _appNavigator

    fun navigator(): SplashNavigator = _appNavigator
}
