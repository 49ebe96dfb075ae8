package base

import androidx.lifecycle.ViewModelProvider
import auth.AuthResult
import com.ixvadex.abc.data.analytics.AnalyticsHandler
import com.ixvadex.abc.data.crashlytics.CrashlyticsHandler
import com.ixvadex.abc.ui.blocks.LoadingLayout
import com.jakewharton.rxrelay2.BehaviorRelay
import dagger.android.support.DaggerFragment
import models.Optional
import storage.DataStore
import viewmodel.BaseViewModel

/**
 * Injected fragment built around one view model, which the subclass gets through
 * [viewModelFactory]; its content may sit in a [loadingLayout] that shows loading and error states.
 */
abstract class BaseViewModelFragment<V : BaseViewModel> : DaggerFragment() {
    /** Set by the component's members injector; the fragments of this screen get their injector from it. */
    lateinit var androidInjector: dagger.android.DispatchingAndroidInjector<Any>
    /**
     * Returns the injected field; calling this before injection throws, as the field is lateinit.
     */
    override fun androidInjector(): dagger.android.AndroidInjector<Any> = androidInjector
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var analytics: AnalyticsHandler
    @JvmField
    var crashlytics: CrashlyticsHandler? = null
    lateinit var settingsRelay: BehaviorRelay<Optional<AuthResult>>
    lateinit var dataStore: DataStore

    /** Set by the subclass when it wraps its content; null when it does not. */
    var loadingLayout: LoadingLayout? = null

    abstract fun getViewModel(): V

    override fun onResume() {
        super.onResume()
        // The screen name is the subclass's simple name, passed as both arguments; renaming a
        // subclass renames its screen in analytics.
        analytics.trackScreen(javaClass.simpleName, javaClass.simpleName)
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, under the same name.
        analytics.trackScreenExit(javaClass.simpleName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped with the view so the fragment keeps no view after it is gone; the subclass sets
        // it again when it builds a new view.
        loadingLayout = null
    }
}
