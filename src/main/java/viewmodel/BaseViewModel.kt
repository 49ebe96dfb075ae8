package viewmodel

import androidx.lifecycle.ViewModel
import app.error.ApiExceptionMapper
import app.presentation.SplashNavigator
import app.resource.ResourceLiveData

abstract class BaseViewModel : ViewModel() {
    /**
     * This is lateinit, so reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    lateinit var _appExceptionFactory: ApiExceptionMapper

    lateinit var _appNavigator: SplashNavigator
    val loading = ResourceLiveData<Boolean>()

    /**
     * This map keeps insertion order. It lives as long as the ViewModel and is shared by every
     * screen that uses this ViewModel.
     */
    val cache = LinkedHashMap<Any, Any>()
}
