package com.ixvadex.abc.core.android

import android.view.MenuItem
import android.app.ProgressDialog
import android.view.LayoutInflater
import android.view.WindowManager
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import app.base.ui.MessageHost
import com.google.android.material.snackbar.Snackbar
import com.ixvadex.abc.R
import dagger.android.support.DaggerAppCompatActivity

/** Inflates a binding, as the generated `inflate(inflater, parent, attachToParent)` do. */
typealias BindingInflater<T> = (LayoutInflater, ViewGroup?, Boolean) -> T

/**
 * Injected activity whose content is a view binding, optionally under a toolbar that becomes the
 * action bar. Messages go to a snackbar, or to a blocking progress dialog while something loads.
 */
abstract class BaseVBActivity<VB : ViewBinding> : DaggerAppCompatActivity(), MessageHost {
    /** Set by the component's members injector; the fragments of this screen get their injector from it. */
    lateinit var androidInjector: dagger.android.DispatchingAndroidInjector<Any>
    /**
     * The fragments of this screen take their injector from here, so this field must be set before
     * any of them is injected.
     */
    override fun androidInjector(): dagger.android.AndroidInjector<Any> = androidInjector

    /** The content binding, null until the content is set. */
    var binding: VB? = null
        /**
         * Only setContentBinding assigns it, and it is never cleared afterwards.
         */
        private set

    /**
     * Inflates the content with [inflate] and sets it as the activity's content. With a
     * [toolbarViewStubBinder] the toolbar it inflates becomes the action bar: inside an app bar
     * above the content when [hasToolbar], else in the flat layout's toolbar slot. Without one the
     * content stands alone (the screen sets its own toolbar).
     */
    fun setContentBinding(
        inflate: BindingInflater<VB>,
        hasToolbar: Boolean,
        toolbarViewStubBinder: BindingInflater<ViewBinding>?
    ) {
        // The content is inflated detached because it is either set as the whole content or added
        // to a container below.
        val content = inflate(layoutInflater, null, false).also { binding = it }.root
        if (toolbarViewStubBinder == null) {
            setContentView(content)
            return
        }
        val layout: ViewGroup
        val toolbarView = if (hasToolbar) {
            layout = layoutInflater.inflate(R.layout.activity_wrap_appbar, null) as ViewGroup
            // The toolbar is inflated straight into the app bar container with attach true, so it
            // is simply appended there.
            toolbarViewStubBinder(layoutInflater, layout.findViewById(R.id.activity_container_appbar), true).root
        } else {
            layout = layoutInflater.inflate(R.layout.activity_wrap_flatten_parent, null) as ViewGroup
            // The stub only marks a slot. It is swapped for the toolbar at the same index, so the
            // order of its siblings is unchanged.
            val stub = layout.findViewById<ViewStub>(R.id.toolbar_shim)
            val parent = stub.parent as ViewGroup
            val index = parent.indexOfChild(stub)
            parent.removeViewAt(index)
            // The toolbar is inflated detached here because it must be added at the stub's index,
            // not at the end.
            toolbarViewStubBinder(layoutInflater, parent, false).root.also { parent.addView(it, index) }
        }
        // The content fills the container in both layouts.
        layout.findViewById<FrameLayout>(R.id.activity_container).addView(content, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        setContentView(layout)
        // This runs after setContentView. The view with id toolbar inside the inflated toolbar
        // becomes the action bar.
        setSupportActionBar(toolbarView.findViewById<Toolbar>(R.id.toolbar))
    }

    /**
     * This and the other setup methods below forward unchanged to setContentBinding.
     */
    fun inflateBinding(inflate: BindingInflater<VB>, hasToolbar: Boolean, toolbar: BindingInflater<ViewBinding>?) =
        setContentBinding(inflate, hasToolbar, toolbar)

    fun setContentViewBinding(inflate: BindingInflater<VB>, hasToolbar: Boolean, toolbar: BindingInflater<ViewBinding>?) =
        setContentBinding(inflate, hasToolbar, toolbar)

    fun setupContentView(inflate: BindingInflater<VB>, hasToolbar: Boolean, toolbar: BindingInflater<ViewBinding>?) =
        setContentBinding(inflate, hasToolbar, toolbar)

    fun setUpBindings(inflate: BindingInflater<VB>, hasToolbar: Boolean, toolbar: BindingInflater<ViewBinding>?) =
        setContentBinding(inflate, hasToolbar, toolbar)

    fun setContentWithBinding(inflate: BindingInflater<VB>, hasToolbar: Boolean, addToolbar: BindingInflater<ViewBinding>?) =
        setContentBinding(inflate, hasToolbar, addToolbar)

    fun setupContent(inflate: BindingInflater<VB>, hasToolbar: Boolean, toolbar: BindingInflater<ViewBinding>?) =
        setContentBinding(inflate, hasToolbar, toolbar)

    fun initBinding(inflate: BindingInflater<VB>, hasToolbar: Boolean, toolbar: BindingInflater<ViewBinding>?) =
        setContentBinding(inflate, hasToolbar, toolbar)

    fun inflateLayout(inflate: BindingInflater<VB>, hasToolbar: Boolean, toolbar: BindingInflater<ViewBinding>?) =
        setContentBinding(inflate, hasToolbar, toolbar)

    /**
     * At most one progress dialog is referenced at a time, because every dialog or action message
     * dismisses the previous one first.
     */
    private var progressDialog: ProgressDialog? = null

    override fun showMessage(message: String) {
        // A plain snackbar leaves any progress dialog showing.
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show()
    }

    override fun showMessageRes(message: Int) {
        // Dismissing first keeps an earlier dialog from staying up with no reference left to close
        // it.
        dismissMessage()
        progressDialog = ProgressDialog(this).apply {
            setMessage(getString(message))
            // It cannot be cancelled by the user, so it stays until dismissMessage, a retry or
            // onDestroy.
            setCancelable(false)
            // If the window is gone, show throws. The dialog is still kept in the field, so the
            // next dismissMessage clears it.
            try {
                show()
            } catch (e: WindowManager.BadTokenException) {
                // window no longer valid, the dialog is simply not shown
            }
        }
    }

    /** [message] is the action's text and [actionTitle] the message shown, as in the other hosts. */
    override fun showMessageWithAction(message: Int, actionTitle: String, action: (() -> Unit)?) {
        dismissMessage()
        // An indefinite snackbar stays until its action is tapped or another snackbar replaces it.
        // A tap runs onRetry before the action.
        Snackbar.make(findViewById(android.R.id.content), actionTitle, Snackbar.LENGTH_INDEFINITE)
            .setAction(message) { onRetry(); action?.invoke() }
            .show()
    }

    override fun dismissMessage() {
        progressDialog?.dismiss()
        // Clearing the field makes a later dismiss do nothing.
        progressDialog = null
    }

    /** Retrying clears the message; the action reports its own progress. */
    override fun onRetry() = dismissMessage()

    /** The home/up button acts like back. */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Going through the dispatcher lets registered back callbacks handle the press before
            // the default back behaviour.
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed before the super call.
        dismissMessage()
        super.onDestroy()
    }

    fun toastShort(@StringRes message: Int) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
