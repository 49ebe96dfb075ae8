/*
 * Common activity base that wraps each screen's content in a toolbar layout and, optionally, a
 * loading switcher, and collects RxJava subscriptions in one CompositeDisposable that onDestroy
 * disposes. onCreate subscribes to the injected auth relay so subclasses receive onSettingsChanged
 * on the main thread. loadAbout fetches about data on the io scheduler, stores it in the data
 * store and passes it to onAboutLoaded, with failures going to onAppError. Messages go to a
 * non-cancelable ProgressDialog, a Snackbar, or the loading view's action button.
 * subscribeWithDialog picks one of two nested observers that dismiss an optional dialog and
 * convert errors into AppError for a ResultCallback.
 */
package app.ui.base

import app.loyalty.AboutResponse
import api.LoyaltyApi
import auth.AuthResult
import core.CoreActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import app.error.ApiExceptionMapper
import io.reactivex.functions.Action
import dagger.Lazy
import main.MainThread
import models.AppError
import models.Optional
import io.reactivex.observers.DisposableObserver
import app.points.LoadingHolder
import app.points.ToolbarHolder
import prefs.PrefUtils
import app.presentation.NavigatingObserver
import app.presentation.Navigator
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import store.DataStore
import app.base.ui.MessageHost
import com.ixvadex.abc.R
import com.ixvadex.abc.data.analytics.AnalyticsHandler
import com.ixvadex.abc.exception.AppException
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewStub
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ViewSwitcher
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import javax.inject.Inject

abstract class BaseActivity : CoreActivity(), MessageHost {

    @Inject lateinit var apiService: LoyaltyApi
    @Inject lateinit var prefUtils: PrefUtils
    @Inject lateinit var appExceptionFactory: ApiExceptionMapper
    @Inject lateinit var dataStore: DataStore


    @Inject lateinit var navigator: Navigator

    @Inject lateinit var analytics: AnalyticsHandler

    /**
     * Created lazily by addDisposable, so it stays null until the first subscription is added.
     */
    private var disposables: CompositeDisposable? = null

    /**
     * Set only when buildContentView runs with canReLoad true; otherwise null, and onRetry and
     * showMessageWithAction then do nothing.
     */
    protected var loadingHolder: LoadingHolder? = null
    private var toolbarHolder: ToolbarHolder? = null

    private var progressDialog: ProgressDialog? = null

    /**
     * These four fields are filled by onAboutLoaded and stay null until loadAbout succeeds.
     */
    protected var aboutName: String? = null
    protected var aboutVersion: String? = null
    protected var aboutCopyright: String? = null
    protected var aboutWebsite: String? = null

    /**
     * Lazy defers building the PhoneNumberUtil until the first get() call.
     */
    @Inject lateinit var phoneNumberCache: Lazy<PhoneNumberUtil>

    @Inject lateinit var settingsRelay: BehaviorRelay<Optional<AuthResult>>

    /**
     * Read by buildContentView, so a subclass must set it before calling setContentView to get the
     * layout without an app bar.
     */
    protected var appBarEnabled = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A BehaviorRelay replays its latest value, so the current auth state arrives right after
        // subscribing. onErrorReturnItem turns an error into an empty Optional because this
        // subscribe has no error handler.
        val disposable = settingsRelay
            .observeOn(MainThread.scheduler())
            .onErrorReturnItem(Optional(null))
            .subscribe { settingsOptional ->
                settingsOptional.ifAvailable { onSettingsChanged(it) }
            }
        addDisposable(disposable)
    }

    /**
     * After onDestroy the composite is already disposed, and RxJava disposes anything added to it
     * at once.
     */
    fun addDisposable(disposable: Disposable) {
        if (disposables == null) disposables = CompositeDisposable()
        disposables!!.add(disposable)
    }


    override fun onDestroy() {
        super.onDestroy()
        if (disposables != null) {
            disposables?.dispose()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow acts like a back press, but the item is still passed to super and
        // its result returned.
        if (item.itemId == android.R.id.home)
            onBackPressedDispatcher.onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    /**
     * Hook called on the main thread for each relay value that ifAvailable accepts, and also by
     * handleResult.
     */
    protected open fun onSettingsChanged(auth: AuthResult?) {
        /* do nothing, override to do stuff */
    }

    /** A settings update delivered from outside the activity (settings relay callback). */
    fun handleResult(auth: AuthResult) = onSettingsChanged(auth)

    override fun onResume() {
        super.onResume()
        // Every occurrence of "Activity" is removed, e.g. "LoginActivity" logs "Login" and
        // "ActivityListActivity" logs "List".
        analytics.logScreen(javaClass.simpleName.replace("Activity", ""))
    }

    /**
     * Nests the content first inside the loading layout (when canReLoad) and then inside a toolbar
     * wrapper, and returns the outer view for setContentView.
     */
    private fun buildContentView(contentView: View, toolbarLayoutRes: Int, canReLoad: Boolean): View {
        val layout: View
        var content = contentView
        if ((canReLoad)) {
            //Let loading view wrap content
            loadingHolder = LoadingHolder()
            // A throwaway LinearLayout parent with attachToRoot false lets the root's layout
            // params resolve without attaching the view anywhere.
            val ld = LayoutInflater.from(this).inflate(R.layout.activity_loading, LinearLayout(this), false)
            loadingHolder?.switcher = ld.findViewById<ViewSwitcher>(R.id.loading_switcher)
            loadingHolder?.loadingView = ld.findViewById(R.id.loading_view)
            ld.findViewById<FrameLayout>(R.id.activity_container).addView(content, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            content = ld
        }
        val tb: Toolbar
        // The initial true is always overwritten by appBarEnabled on the next line.
        toolbarHolder = ToolbarHolder().apply { visible = true }
        toolbarHolder?.visible = appBarEnabled

        val li = LayoutInflater.from(this)

        // With the app bar the toolbar goes into the AppBarLayout, otherwise into a ViewStub
        if (toolbarHolder?.visible!!) {
            layout = li.inflate(R.layout.activity_wrap_appbar, LinearLayout(this), false)
            val activityWrapAppbar = layout as ViewGroup

            val apbl = activityWrapAppbar.findViewById<AppBarLayout>(R.id.activity_container_appbar)
            // The toolbar is inflated against the wrapper only for layout params, then added to
            // the AppBarLayout.
            val v = li.inflate(toolbarLayoutRes, activityWrapAppbar, false)
            toolbarHolder?.apply {
                apbl.addView(v)
                toolbar = v.findViewById(R.id.toolbar)
            }
        } else {
            layout = li.inflate(R.layout.activity_wrap_flatten_parent, LinearLayout(this), false)
            val activityWrapFlatten = layout as ViewGroup

            val toolbarStub = activityWrapFlatten.findViewById<ViewStub>(R.id.toolbar_shim)
            // A ViewStub needs its layoutResource set before inflate(), which replaces the stub
            // with the toolbar layout.
            toolbarStub.layoutResource = toolbarLayoutRes
            tb = toolbarStub.inflate().findViewById(R.id.toolbar)

            toolbarHolder?.apply {
                toolbar = tb
            }
        }

        // With ?. a wrapper lacking activity_container would drop the content without any error.
        val content_holder = layout.findViewById<FrameLayout>(R.id.activity_container) //content holder
        content_holder?.addView(content, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))

        // toolbarLayoutRes must contain a view with id toolbar, since that view becomes the
        // support action bar.
        setSupportActionBar(toolbarHolder!!.toolbar)

        return layout
    }

    /**
     * Child 0 of the switcher is the loading view; this shows it again with its spinner visible.
     */
    public override fun onRetry() {
        loadingHolder?.apply {
            switcher?.displayedChild = 0
            loadingView?.setProgressVisible(true)
        }
    }

    protected fun setContentViewWithToolbar(contentView: View, toolbarLayoutRes: Int, canReLoad: Boolean) {
        setContentView(buildContentView(contentView, toolbarLayoutRes, canReLoad))
    }

    /**
     * Every plain setContentView call gets the default toolbar and the reload wrapper. Inflating
     * with a null root drops the layout file's root params in favour of MATCH_PARENT.
     */
    override fun setContentView(layoutResID: Int) {
        setContentView(buildContentView(
                layoutInflater.inflate(layoutResID, null /*root */),
                R.layout.toolbar_default,
                true /* can re-load */))
    }

    /**
     * One ProgressDialog is reused across calls. Because it is not cancelable, only dismissMessage
     * or an observer given this dialog closes it.
     */
    override fun showMessageRes(messageRes: Int) {
        val message = getString(messageRes)
        dismissMessage()

        progressDialog = (if (progressDialog == null) ProgressDialog(this) else progressDialog)?.apply {
            setMessage(message)
            setCancelable(false)
            try {
                show()
            } catch (e: WindowManager.BadTokenException) {
                // window no longer valid, the dialog is simply not shown
            }
        }
    }

    override fun showMessage(message: String) {
        val view: View = findViewById(android.R.id.content)
        // android.R.id.content exists in every activity window, and 0 is Snackbar.LENGTH_LONG.
        Snackbar.make(view, message, 0).show()
    }

    /**
     * Replaces the content with the loading view's message and a button titled by the title
     * resource; without canReLoad nothing is shown.
     */
    override fun showMessageWithAction(title: Int, message: String, action: (() -> Unit)?) {
        val text = getString(title)

        loadingHolder?.apply {
            switcher?.displayedChild = 0
            loadingView?.apply {
                setLoading(false)
                setMessage(message)
                setActionText(text)
                setOnActionListener { action?.invoke() }
            }
        }
    }

    /** The reload layout (switcher child 0 loading, child 1 content); null without canReLoad. */
    protected val stateBinding: LoadingHolder? get() = loadingHolder

    /** Shows the loading view with its spinner again. */
    protected fun onLoadingStarted() = onRetry()

    /** A dialog with [message] and an [actionRes] button that runs [action]; dismissing closes it. */
    fun showErrorDialog(actionRes: Int, message: String?, action: () -> Unit) {
        // show() throws BadTokenException when the activity's window is gone, for example after it
        // finished.
        try {
            MaterialAlertDialogBuilder(this)
                .setMessage(message)
                .setPositiveButton(actionRes) { _, _ -> action() }
                .setNegativeButton(R.string.error_dismiss, null)
                .show()
        } catch (e: WindowManager.BadTokenException) {
            // window no longer valid, the dialog is simply not shown
        }
    }

    /**
     * Dismisses only when the dialog is on screen; the dialog object is kept for reuse by
     * showMessageRes.
     */
    override fun dismissMessage() {
        if (progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
        }
    }

    fun hideCurrentKeyboard() {
        // With no focused view there is nothing to hide, so the call does nothing.
        currentFocus?.apply {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(windowToken, 0)
        }
    }

    fun hideKeyboard(view: View) {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Hook that receives mapped loadAbout failures; the base version ignores them.
     */
    open fun onAppError(error: AppException?) {
        /* do nothing, subclasses can override */
    }

    protected fun loadAbout() {
        // The response is stored in dataStore before onAboutLoaded runs, and the subscription is
        // disposed with the activity.
        val aboutSubscriber = apiService.getAbout()
            .subscribeOn(Schedulers.io())
            .observeOn(MainThread.scheduler())
            .subscribeWith(object : DisposableObserver<AboutResponse>() {
                override fun onNext(aboutResponse: AboutResponse) {
                    dataStore.aboutResponse = aboutResponse
                    onAboutLoaded(aboutResponse)
                }

                override fun onError(t: Throwable) {
                    onAppError(appExceptionFactory.toAppException(t))
                }

                override fun onComplete() {
                    // Do nothing
                }
            })
        addDisposable(aboutSubscriber)
    }

    /**
     * Overrides should call super to keep the about fields filled.
     */
    protected open fun onAboutLoaded(aboutResponse: AboutResponse) {
        aboutName = aboutResponse.name
        aboutVersion = aboutResponse.version
        aboutCopyright = aboutResponse.copyright
        aboutWebsite = aboutResponse.website
    }

    fun openWebsite(websiteUrl: String?) {
        // A null or empty link shows a Snackbar. Any exception from startActivity, such as having
        // no activity that can view the URI, shows the browser message.
        if (websiteUrl.isNullOrEmpty()) {
            showMessage("There is no website link for this at the moment.")

        } else {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(websiteUrl)))

            } catch (e: Exception) {
                showMessage("You do not have a browser installed to view the content.")
            }

        }
    }

    /**
     * Receives either a value or an AppError built from the mapped exception, never the raw
     * Throwable.
     */
    interface ResultCallback<T : Any> {
        fun onNext(it: T)

        fun onError2(error: AppError)
    }

    /**
     * Keeps the activity to reach its appExceptionFactory when mapping errors.
     */
    class DialogDisposableObserver<T : Any>(
        private val dismissDialog: Boolean,
        private val dialog: ProgressDialog?,
        private val callback: ResultCallback<T>?,
        baseActivity: BaseActivity
    ) : DisposableObserver<T>() {

        private val activity: BaseActivity = baseActivity

        override fun onNext(t: T) {
            if (dismissDialog) dialog?.dismiss()
            callback?.onNext(t)
        }

        override fun onError(e: Throwable) {
            // The dialog is dismissed before the callback runs, so the callback can show new UI
            // over a clear screen.
            if (dismissDialog) dialog?.dismiss()
            callback?.run {
                onError2(activity.appExceptionFactory
                    .toAppException(e).let { AppError(
                    it.code,
                    it.message,
                    it.developerMessage
                ) }
                ) //wrap in AppError
            }

        }

        override fun onComplete() {
            // no-op
        }

    }

    /**
     * Error handling is left to NavigatingObserver, which calls onSessionExpired or handleError
     * with an already mapped AppException.
     */
    class LoadingResultObserver<T : Any>(
        private val dismissDialog: Boolean,
        private val dialog: ProgressDialog?,
        private val callback: ResultCallback<T>?,
        appExceptionFactory: ApiExceptionMapper,
        navigator: Navigator
    ) : NavigatingObserver<T>(appExceptionFactory, navigator, 0) {
        /**
         * On session expiry the callback is not called; the user is sent to the splash screen
         * instead.
         */
        override fun onSessionExpired(e: AppException) {
            if (dismissDialog) dialog?.dismiss()
            navigator.navigateToSplash()
        }

        override fun onNext(t: T) {
            if (dismissDialog) dialog?.dismiss()
            callback?.onNext(t)
        }

        /**
         * Every other mapped error reaches the callback as an AppError with the same code and
         * messages.
         */
        override fun handleError(e: AppException) {
            if (dismissDialog) dialog?.dismiss()
            callback?.onError2(AppError(
                e.code,
                e.message,
                e.developerMessage
            )) //wrap in AppError
        }
    }

    /**
     * The returned Disposable is not added to the activity's composite, so the caller must keep or
     * add it to cancel the work.
     */
    fun <T : Any> subscribeWithDialog(
        obs: Observable<T>,
        dialog: ProgressDialog?,
        dismissDialog: Boolean,
        navigateOnError: Boolean,
        callback: ResultCallback<T>?): Disposable {
        // The work is subscribed on the io scheduler and results are delivered on the main thread,
        // so the callbacks can touch views.
        val subscription = obs
            .subscribeOn(Schedulers.io())
            .observeOn(MainThread.scheduler())

        // navigateOnError true routes errors through the navigator-aware observer; false only maps
        // errors for the callback.
        return if (navigateOnError) subscription.subscribeWith(LoadingResultObserver(dismissDialog, dialog, callback, appExceptionFactory, navigator))
        else subscription.subscribeWith(DialogDisposableObserver(dismissDialog, dialog, callback, this))


    }


}
