/*
 * Base fragment for screens that get their dependencies injected, show loading and error states
 * and report screen visits to analytics. When a view model's loading flag turns true, a copy of
 * the stored auth result goes into settingsRelay. The subscription made in onActivityCreated then
 * hands each relay value to onSettingsLoaded on the main thread. Messages appear in three ways: a
 * LoadingLayout overlay wrapped round the content view, a single blocking ProgressDialog, and
 * snackbars kept so onDestroy can dismiss them. Subclasses override the open hooks, which the
 * lifecycle callbacks call in a fixed order.
 */
package app.ui.base

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import auth.AuthResult
import com.google.android.material.snackbar.Snackbar
import com.ixvadex.abc.data.analytics.AnalyticsHandler
import com.ixvadex.abc.data.crashlytics.CrashlyticsHandler
import com.ixvadex.abc.ui.blocks.LoadingLayout
import java.lang.ref.WeakReference
import models.Optional
import storage.DataStore
import app.base.ui.MessageHost
import viewmodel.BaseViewModel

abstract class BaseFragment<V : BaseViewModel> : dagger.android.support.DaggerFragment(), MessageHost, app.base.LoadingHost {
  /** Set by the component's members injector; the fragments of this screen get their injector from it. */
  lateinit var androidInjector: dagger.android.DispatchingAndroidInjector<Any>
  override fun androidInjector(): dagger.android.AndroidInjector<Any> = androidInjector
  lateinit var analytics: AnalyticsHandler

  @JvmField
  var crashlytics: CrashlyticsHandler? = null
  lateinit var settingsRelay: com.jakewharton.rxrelay2.BehaviorRelay<Optional<AuthResult>>
  @get:JvmName("dataStoreValue") lateinit var dataStore: DataStore

  /**
   * Holds the settings subscription of the current view; the setter is private, so only
   * onActivityCreated replaces it.
   */
  var disposables: io.reactivex.disposables.CompositeDisposable? = null
    private set
  @get:JvmName("viewModelFactoryValue") lateinit var viewModelFactory: ViewModelProvider.Factory
  var loadingLayout: LoadingLayout? = null
  /**
   * Resolved once, on first read. A null from a missing or non-AppCompat activity is then kept for
   * the fragment's life, so read it only once the fragment is attached.
   */
  private val activityLazy =
    lazy { (activity as? AppCompatActivity)?.supportActionBar }
  private var progressDialog: ProgressDialog? = null
  /**
   * Weak references let snackbars be collected along with their views, while onDestroy can still
   * dismiss any that remain.
   */
  val snackbars = mutableListOf<WeakReference<Snackbar>>()

  /**
   * Needs a created view, since it observes with viewLifecycleOwner, and does nothing when
   * getViewModel returns null, its default. Each true loading value sends a copy of the auth
   * result, or an empty Optional when none is stored.
   */
  fun observeDataState() {
    getViewModel()?.loading?.let { liveData ->
      liveData.observe(viewLifecycleOwner, Observer {
        if (it) {
          settingsRelay.accept(Optional(getDataStore().authResult?.let { result -> AuthResult.copyOf(result) }))
        }
      })
    }
  }

  /**
   * Hook to start making requests or other initial actions when fragment is ready
   */
  open fun onViewReady() = Unit

  fun getActionBarHost(): ActionBar? = activityLazy.value

  val actionBarHost: ActionBar?
    @JvmName("actionBarHostValue") get() = activityLazy.value

  fun getDataStore(): DataStore = dataStore

  open fun getViewModel(): V? = null

  fun getViewModelFactory(): ViewModelProvider.Factory = viewModelFactory

  fun hideKeyboard() {
    activity?.let {
      it.currentFocus?.let { view ->
        val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
      }
    }
  }

  open fun onSettingsLoaded(authResult: AuthResult?) = Unit

  /** Hooks for the action bar's title and state, run each time the fragment resumes. */
  open fun setupActionBar() = Unit

  open fun setupToolbar() = Unit

  fun enableLoading() {
    loadingLayout?.apply {
      loadingEnabled = true
      updateState()
    }
  }

  fun showLoadingMessage(message: String) {
    loadingLayout?.showLoadingView()
    loadingLayout?.loadingView?.apply {
      setProgressVisible(false)
      setMessage(message)
      setActionVisible(false)
    }
  }

  final override fun showMessageWithAction(actionRes: Int, message: String, runnable: (() -> Unit)?) {
    // Resolves the action label from resources and reuses the retry overlay.
    showLoadingRetry(message, getString(actionRes), runnable)
  }

  fun showLoadingRetry(message: String, action: String, runnable: (() -> Unit)?) {
    loadingLayout?.showLoadingView()
    loadingLayout?.loadingView?.apply {
      setProgressVisible(false)
      setMessage(message)
      setActionVisible(true)
      setActionText(action)
      setOnActionClickListener(View.OnClickListener { runnable?.invoke() })
    }
  }

  override fun showMessage(message: String) {
    view?.let {
      Snackbar.make(it, message, Snackbar.LENGTH_LONG).show()
    }
  }

  fun showSnackbarWithAction(resId: Int, message: String, action: () -> Unit) {
    val string = getString(resId)
    view?.let {
      // Indefinite, so it stays until its action runs or onDestroy dismisses it.
      val snackbar = Snackbar.make(it, message, Snackbar.LENGTH_INDEFINITE)
      snackbar.setAction(string) { action() }
      snackbars.add(WeakReference(snackbar))
      snackbar.show()
    }
  }

  fun wrapWithLoadingLayout(context: Context, view: View, enabled: Boolean): View {
    return if (enabled) {
      LoadingLayout(context).also {
        loadingLayout = it
        // Index 0 puts the content first among the layout's children, ahead of any it already
        // holds.
        it.addView(view, 0)
      }
    } else {
      view
    }
  }

  /** A blocking progress message, closed by [hideMessage]. */
  fun showLoading(resId: Int) = showMessageRes(resId)

  fun hideMessage() = dismissMessage()

  override fun hideLoading() = dismissMessage()

  fun showErrorMessage(error: Throwable) = showMessage(error.message.orEmpty())

  final override fun showMessageRes(resId: Int) {
    val message = getString(resId)
    // Closing the previous dialog first keeps at most one blocking dialog. It is not cancelable,
    // so only hideMessage, hideLoading or dismissMessage closes it.
    dismissMessage()
    activity?.let {
      progressDialog = ProgressDialog(it).apply {
        setMessage(message)
        setCancelable(false)
        show()
      }
    }
  }

  final override fun dismissMessage() {
    progressDialog?.dismiss()
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    onViewReady()
    // A BehaviorRelay replays its latest value, so a relay that already holds settings calls
    // onSettingsLoaded right after subscribing; onViewReady has run before that.
    val disposable = settingsRelay
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .onErrorReturnItem(Optional(null))
        .subscribe { onSettingsLoaded(it.value) }
    // The container is created lazily and replaced once disposed; it is disposed in onDestroyView, so
    // each view's subscription ends with that view.
    if (disposables == null || disposables?.isDisposed == true) {
      disposables = io.reactivex.disposables.CompositeDisposable()
    }
    disposables?.add(disposable)
  }

  // Dismisses the snackbars this fragment still references.
  override fun onDestroy() {
    super.onDestroy()

    for (snackbarWeakReference in snackbars) {
      val snackbar = snackbarWeakReference.get()
      snackbar?.dismiss()
    }
    snackbars.clear()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    disposables?.dispose()
  }

  override fun onPause() {
    super.onPause()
    // The class's simple name serves as the screen name, here and as both arguments in onResume.
    analytics.trackScreenExit(javaClass.simpleName)
  }

  override fun onResume() {
    super.onResume()
    setupActionBar()
    setupToolbar()
    analytics.trackScreen(javaClass.simpleName, javaClass.simpleName)
  }

  /**
   * Switches the overlay back to its progress state, the counterpart of showLoadingRetry.
   */
  final override fun onRetry() {
    loadingLayout?.showLoadingView()
    loadingLayout?.loadingView?.setProgressVisible(true)
  }
}
