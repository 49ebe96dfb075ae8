/*
 * Collects a car's plate number, type, photo and country, checks the two text fields, and asks the
 * view model to save them. On creation it subscribes to three view-model states. Errors from any
 * of them show a snackbar. A car-info success runs a form-fill continuation, and a save success
 * opens payment. The media picker is built lazily and gets the activity and permission results
 * that this activity forwards to it. Its output URI is saved and restored through the saved-state
 * registry, so a photo chosen before the activity is recreated is still sent when the form is
 * saved.
 */
package com.ixvadex.abc.features.evdetro

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.evdetro.carinfo.AddCarFormFillContinuation
import app.evdetro.carinfo.OpenPaymentContinuation
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModelProvider
import com.ixvadex.abc.R
import com.ixvadex.abc.core.android.BaseVBActivity
import com.ixvadex.abc.databinding.ActivityEvdetroAddCarBinding
import com.ixvadex.abc.databinding.ToolbarWhiteBinding
import javax.inject.Inject
import mediapicker.BitmapDecoder
import mediapicker.MediaPicker
import mediapicker.PickerMode
import models.NamedValue
import observers.observeResource
import app.evdetro.carinfo.BitmapLoadCallback
import app.evdetro.carinfo.AddCarViewModel as EvdetroAddCarViewModel
import app.validation.FormValidator
import validation.NotBlankValidator
import viewmodel.ViewModelFactory

class EvdetroAddCarActivity : BaseVBActivity<ActivityEvdetroAddCarBinding>() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Returns the lazy view model, so the first call creates it; viewModelFactory must already be
     * injected by then.
     */
    fun getViewModel(): EvdetroAddCarViewModel = viewModel

    /**
     * Without this name, the property's getter would also compile to getViewModel and clash on the
     * JVM with the public function above.
     */
    @get:JvmName("lazyViewModel")
    private val viewModel by lazy {
        // Scoped to this activity's viewModelStore, so a configuration change gets back the same
        // instance and its states.
        ViewModelProvider(viewModelStore, viewModelFactory)[EvdetroAddCarViewModel::class.java]
    }

    /**
     * Built on first use: by the save or restore of its URI, a photo tap, a forwarded result or
     * the form's onValid.
     */
    private val mediaPicker by lazy {
        val decoder = BitmapDecoder(this, BitmapLoadCallback(this))
        MediaPicker(this)
            .apply {
                subDirectory = "CarCare"
                cacheDir = null
                listener = decoder
                // Replaces the picker's default modes, leaving only camera capture and gallery
                // pick.
                modes.clear()
                modes.addAll(listOf(PickerMode.IMAGE_CAPTURE, PickerMode.IMAGE_PICK))
                // Shows the picked or captured image in the photo view; the second callback
                // argument is ignored.
                resultCallback = { uri: Uri, _ ->
                    binding?.photo?.setImageURI(uri)
                }
            }
    }

    /**
     * Stays null if the binding is null, in which case the save button has no listener.
     */
    private var formValidator: FormValidator? = null

    /**
     * Filled with the list from countriesState on success; this class only writes it.
     */
    var carTypes: List<NamedValue>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewBinding(ActivityEvdetroAddCarBinding::inflate, true, ToolbarWhiteBinding::inflate)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        observeResource(viewModel.countriesState) {
            onLoading { }
            onError { showError(it) }
            onSuccess { carCountries: List<NamedValue> ->
                carTypes = carCountries
            }
        }
        observeResource(viewModel.carInfoState) {
            onLoading { }
            onFinished { }
            onError { showError(it) }
            onSuccess { lifecycleScope.launch { AddCarFormFillContinuation(it) } }
        }

        observeResource(viewModel.saveState) {
            onLoading { }
            onFinished { }
            onError { showError(it) }
            onSuccess { lifecycleScope.launch { OpenPaymentContinuation(this@EvdetroAddCarActivity)(it) } }
        }
        // Starts the countries load; its result comes back through the countriesState observer
        // above.
        viewModel.getCountries()

        // Persist the picker's output URI across activity recreation
        savedStateRegistry.registerSavedStateProvider("media_picker") {
            // Runs whenever state is saved; outputUri may be null if nothing has been picked yet.
            Bundle().apply { putParcelable("img_picker_uri", mediaPicker.outputUri) }
        }

        // Returns a bundle only when the activity is recreated with saved state, and a second
        // consume of the same key returns null.
        savedStateRegistry.consumeRestoredStateForKey("media_picker")?.apply {
            mediaPicker.outputUri =
                (getParcelable<Uri>("img_picker_uri"))
        }

        binding?.apply {
            button.setOnClickListener { formValidator?.validate() }
            photo.setOnClickListener {
                // Tapping the photo always opens the camera, even though gallery pick is also
                // enabled.
                mediaPicker.launchMode(PickerMode.IMAGE_CAPTURE)
            }
            // One validator instance serves both fields, with the same required-field message.
            val notBlank = NotBlankValidator(getString(R.string.error_field_required))
            formValidator = FormValidator.Builder().apply {
                add(carPlateNumberTextLayout, notBlank)
                add(carTypeLayout, notBlank)
                // Runs only when both fields pass. The photo URI may be null, and the country id
                // is null when the spinner's selection is not a NamedValue.
                onValid = {
                    viewModel.saveCar(
                        carPlateNumberTextLayout.editText?.text?.toString(),
                        carTypeLayout.editText?.text?.toString(),
                        mediaPicker.outputUri, (countrySpinner.selectedItem as? NamedValue)?.id
                    )
                }
            }.build()
        }
    }

    /** A failed request: the server's message under the form. */
    private fun showError(resource: app.resource.Resource<*>) {
        // Falls back to a generic message when the resource carries none.
        binding?.root?.let { Snackbar.make(it, resource.message ?: getString(R.string.message_error_something_wrong), Snackbar.LENGTH_LONG).show() }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Capture and pick results reach the picker only through this forwarding.
        mediaPicker.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The picker's permission requests reach it only through this forwarding.
        mediaPicker.handlePermissionResult(requestCode, grantResults)
    }
}
