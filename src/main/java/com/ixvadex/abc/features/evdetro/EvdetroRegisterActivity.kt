/*
 * Runs a registration screen. It sets up the layout with a toolbar and routes the view model's
 * bind results through one collector registry. Loading, error and success each launch their own
 * coroutine, and a lifecycle observer shares that registry. Resource results go to a redirect
 * handler. Button wiring and the car check start inside a permission request whose failure
 * finishes the activity.
 */
package com.ixvadex.abc.features.evdetro

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.whenStarted
import app.clicks.ActionClickListener
import observer.CollectorRegistry
import livedata.DetailsCollectorBinder
import livedata.DetailsLifecycleObserver
import com.ixvadex.abc.core.android.BaseVBActivity
import com.ixvadex.abc.databinding.ActivityEvdetroRegisterBinding
import com.ixvadex.abc.databinding.ToolbarWhiteBinding
import app.shop.ClickHandler
import kotlinx.coroutines.launch
import permissions.request
import app.evdetro.carinfo.EvdetroRegisterBindCoroutine
import app.evdetro.carinfo.EvdetroRegisterMessageCoroutine
import app.evdetro.carinfo.EvdetroRegisterNavigationCoroutine
import app.evdetro.carinfo.EvdetroRegisterRedirectHandler
import app.evdetro.carinfo.EvdetroRegisterViewModel
import viewmodel.ViewModelFactory

class EvdetroRegisterActivity : BaseVBActivity<ActivityEvdetroRegisterBinding>() {

    /**
     * Must be assigned before viewModel is first read, because the lazy provider uses it; an
     * earlier read throws.
     */
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Built on first access and cached, and the provider keeps one instance per store.
     */
    val viewModel: EvdetroRegisterViewModel by lazy {
        ViewModelProvider(viewModelStore, viewModelFactory, CreationExtras.Empty)[EvdetroRegisterViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentBinding(ActivityEvdetroRegisterBinding::inflate,
            hasToolbar = true,
            toolbarViewStubBinder = ToolbarWhiteBinding::inflate)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // One registry feeds both the live data observer and the lifecycle observer.
        val bindLiveData = viewModel.bindLiveData
        val registry = CollectorRegistry<Unit>().apply {
            onLoading += { lifecycleScope.launch { EvdetroRegisterBindCoroutine() } }
            // it is the error handed to the collector, and the coroutine is given this activity.
            onError += { lifecycleScope.launch { it.EvdetroRegisterMessageCoroutine(this@EvdetroRegisterActivity) } }
            onSuccess += { lifecycleScope.launch { EvdetroRegisterNavigationCoroutine() } }
        }
        // Bind results reach the registry's collectors, so the registry must be filled before this line.
        bindLiveData.observe(this, DetailsCollectorBinder { registry.handle(it) })
        lifecycle.addObserver(DetailsLifecycleObserver(registry))
        viewModel.resourceLiveData.observe(this, EvdetroRegisterRedirectHandler(this))

        request(activity = this@EvdetroRegisterActivity, onFailure = { finish() }) {
            binding?.onCreateLabTask()
            lifecycleScope.launch {
                // whenStarted holds the check until the lifecycle is at least STARTED, and it
                // suspends the check while below that.
                whenStarted {
                    viewModel.checkIfHasCars()
                }
            }
        }
    }

    /** The check or the registration answered: the screen is usable again. */
    fun onRegistered() = dismissMessage()

    /** The check or registration is under way: the progress dialog blocks the screen. */
    fun showLoading() = showMessageRes(com.ixvadex.abc.R.string.common_progress_message)

    /** A failed check or registration: the server's message, else [fallback]. */
    fun showMessage(message: String, fallback: String, code: Int?) {
        dismissMessage()
        // The fallback replaces only an empty message. For example, "" with fallback "Error" shows
        // "Error", while " " is shown unchanged.
        showMessage(message.ifEmpty { fallback })
    }

    /**
     * Both buttons get the same value 1 and this activity, and they differ only in listener type.
     */
    fun ActivityEvdetroRegisterBinding.onCreateLabTask() {
        button.setOnClickListener(ActionClickListener(1, this@EvdetroRegisterActivity))
        secondaryButton.setOnClickListener(ClickHandler(1, this@EvdetroRegisterActivity))
    }
}
