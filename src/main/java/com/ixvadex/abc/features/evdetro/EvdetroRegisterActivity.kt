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
import app.launch.bindings.ResourceObserverDispatcher
import permissions.request
import app.evdetro.carinfo.EvdetroRegisterBindCoroutine
import app.evdetro.carinfo.EvdetroRegisterMessageCoroutine
import app.evdetro.carinfo.EvdetroRegisterNavigationCoroutine
import app.evdetro.carinfo.EvdetroRegisterRedirectHandler
import evdetro.EvdetroRegisterViewModel
import viewmodel.ViewModelFactory

class EvdetroRegisterActivity : BaseVBActivity<ActivityEvdetroRegisterBinding>() {

    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Lazy, so viewModelFactory must be assigned before the first access to viewModel in onCreate,
     * or the lateinit read throws.
     */
    private val viewModel: EvdetroRegisterViewModel by lazy {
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
        val registry = CollectorRegistry().apply {
            val bindCoroutine = EvdetroRegisterBindCoroutine(this@EvdetroRegisterActivity, null)
            bindCollectors += bindCoroutine
            val messageCoroutine = EvdetroRegisterMessageCoroutine(this@EvdetroRegisterActivity, null)
            messageCollectors += messageCoroutine
            val navigationCoroutine = EvdetroRegisterNavigationCoroutine(this@EvdetroRegisterActivity, null)
            navigationCollectors += navigationCoroutine
        }
        // Bind results reach the registry's collectors through this dispatcher, so the registry
        // must be filled before this line.
        bindLiveData.observe(this, DetailsCollectorBinder(ResourceObserverDispatcher(this, registry, 1)))
        // The same registry also follows the activity lifecycle, so both observers act on one set
        // of collectors.
        lifecycle.addObserver(DetailsLifecycleObserver(registry))
        viewModel.resourceLiveData.observe(this, EvdetroRegisterRedirectHandler(this))

        // The buttons are wired and the car check runs only once the request succeeds; on failure
        // the screen closes.
        request(activity = this@EvdetroRegisterActivity, onFailure = { finish() }) {
            binding?.onCreateLabTask()
            lifecycleScope.launch {
                // whenStarted holds the check until the activity is at least started, so its
                // results arrive while the observers above are active.
                whenStarted {
                    viewModel.checkIfHasCars()
                }
            }
        }
    }

    /**
     * Sets the click listeners for both buttons with their action codes.
     */
    fun ActivityEvdetroRegisterBinding.onCreateLabTask() {
        button.setOnClickListener(ActionClickListener(1, this@EvdetroRegisterActivity))
        secondaryButton.setOnClickListener(ClickHandler(5, this@EvdetroRegisterActivity))
    }
}
