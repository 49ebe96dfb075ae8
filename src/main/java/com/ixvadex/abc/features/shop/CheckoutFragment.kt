/*
 * Shows a checkout form, checks it, and starts placing an order through a CheckoutViewModel shared
 * by the host activity. The view model comes from the activity's ViewModelStore, so other screens
 * of the same activity see the same instance, and the getter gives null while the fragment is
 * detached. The binding exists only from onCreateView to onDestroyView, so every method reads it
 * null-safely. Order progress goes into addressCitiesEvent, which CheckoutResultHandler observes.
 * onActivityResult shows a failure dialog when request 1001 ends without RESULT_OK.
 */
package com.ixvadex.abc.features.shop

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixvadex.abc.R
import databinding.FragmentCheckoutFormBinding
import app.shop2.PlaceOrderUseCase2 as PlaceOrderUseCase
import viewmodel.observe
import extensions.textValue
import app.resource.Resource
import app.resource.ResourceStatus
import app.shop.CheckoutResultHandler
import shop.CheckoutTypeListener
import shop.CheckoutViewModel
import shop.PlaceOrderObserver

class CheckoutFragment : BaseFragment<CheckoutViewModel>() {

    private var binding: FragmentCheckoutFormBinding? = null

    override fun getViewModel() = viewModel

    /**
     * Builds a new ViewModelProvider on each read, but the activity's store hands back the same
     * CheckoutViewModel every time.
     */
    @get:JvmName("viewModelValue") val viewModel: CheckoutViewModel?
        get() {
            val activity = (activity) ?: return null
            return ViewModelProvider(activity.viewModelStore, viewModelFactory).get(CheckoutViewModel::class.java)
        }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The observer is registered before the button is wired, so the LOADING value that
        // submitCheckout posts to this LiveData reaches CheckoutResultHandler.
        observe(this, viewModel?.addressCitiesEvent, CheckoutResultHandler(this))

        binding?.let {
            it.radioGroupCheckout.setOnCheckedChangeListener(CheckoutTypeListener(this))
            // The from, to and message fields start hidden and appear only when
            // setFormFieldsVisible(true) is called.
            setFormFieldsVisible(false)

            // A null paymentType is sent as an empty string.
            it.buttonPlaceOrder.setOnClickListener { submitCheckout(viewModel?.paymentType.orEmpty()) }
            it.radioButtonAnotherAddress.setOnClickListener { _ ->
                viewModel?.setCountry(it.textEmail.text.toString())
            }
        }
    }

    fun submitCheckout(message: String) {
        // Without a binding the form counts as incomplete
        val currentBinding = binding
        // A missing binding and a failed isMissingField check both show the same dialog. If the
        // fragment is detached, nothing is shown and no order is placed.
        if (currentBinding == null || isMissingField(currentBinding)) {
            activity?.let { fragmentActivity ->
                MaterialAlertDialogBuilder(fragmentActivity)
                    .setMessage(R.string.shop_incomplete_form)
                    .setPositiveButton(R.string.app_ok, null)
                    .show()
            }
            return
        }

        binding?.let { it ->
            val otherAddress = it.radioGroupCheckout.checkedRadioButtonId == R.id.shop_rb_anotherAddress

            // If the fragment is detached after validation, the method returns without placing an
            // order and without any message.
            val viewModel: CheckoutViewModel = (viewModel) ?: return

            // When the other-address option is not checked, the gift-note fields are sent as null,
            // not as empty strings.
            val from = if (otherAddress) it.fromField.textValue() else null
            val to = if (otherAddress) it.toField.textValue() else null
            val extraDetails = if (otherAddress) it.messageField.textValue() else null
            val notes = it.textEmail.text.toString()

            viewModel.isLoading.value = false
            viewModel.addressCitiesEvent.value = Resource(ResourceStatus.LOADING)
            // If there is no selectedAddress, country, city, street, building and floor are all
            // sent as empty strings.
            val params = PlaceOrderUseCase.Params(
                paymentType = message,
                country = viewModel.selectedAddress?.country ?: "",
                city = viewModel.selectedAddress?.city ?: "",
                street = viewModel.selectedAddress?.street ?: "",
                building = viewModel.selectedAddress?.building ?: "",
                floor = viewModel.selectedAddress?.floor ?: "",

                isSendGiftNote = otherAddress,
                from = from, to = to, message = extraDetails, note = notes
            )
            // The observer gets the same payment-type string that went into the params.
            viewModel.placeOrderUseCase.execute(params,
                PlaceOrderObserver(viewModel, message, viewModel.appExceptionFactory, viewModel.errorHandler))
        }
    }

    private fun isMissingField(checkoutFormBinding: FragmentCheckoutFormBinding): Boolean {
        val hasAddress = checkoutFormBinding.radioGroupCheckout.checkedRadioButtonId == R.id.shop_rb_anotherAddress
        val from = checkoutFormBinding.fromField.textValue()
        val to = checkoutFormBinding.toField.textValue()
        val extraDetails = checkoutFormBinding.messageField.textValue()

        // Incomplete only when the hasAddress option is checked and at least one of the three
        // fields is blank. Whitespace-only text counts as blank.
        return hasAddress && (from.isBlank()
                || to.isBlank()
                || extraDetails.isBlank())
    }

    fun setFormFieldsVisible(visible: Boolean) {
        val binding = binding ?: return
        val inputLayouts = listOf(
            binding.fromField,
            binding.toField,
            binding.messageField
        )
        // GONE hides the fields and also frees their layout space, unlike INVISIBLE.
        val visibility = if (visible) View.VISIBLE else View.GONE
        inputLayouts.forEach { it.visibility = visibility }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK triggers the dialog, including RESULT_CANCELED. The
        // intent data is not read, so null data is fine.
        if (requestCode == 1001 && resultCode != Activity.RESULT_OK) {
            activity?.let { fragmentActivity ->
                MaterialAlertDialogBuilder(fragmentActivity)
                    .setMessage(R.string.shop_checkout_failed)
                    .setPositiveButton(R.string.app_ok, null)
                    .show()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCheckoutFormBinding.inflate(inflater, container, false)

        // The binding was assigned on the line above, so the non-null assertion holds here.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // After this, listeners and submitCheckout find a null binding and return early.
        binding = null
    }
}
