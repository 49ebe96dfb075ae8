/*
 * Shows the gift amounts that GiftOptionsViewModel loads as Compose content, and sends the chosen
 * amount on to ChooseReceiverActivity. onViewCreated observes the options stream and then asks the
 * view model to load them. A successful load replaces the ComposeView's content, and an error
 * opens a message dialog. A tapped option and an amount typed in the custom-amount dialog both
 * feed checkAmount, which rejects amounts outside the allowed range before it starts the receiver
 * screen. viewModelFactory must be injected before the view is created, because the view model is
 * first read there.
 */
package com.ixvadex.abc.features.gift

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import app.gift.ui.GiftOptionsViewModel
import app.gift.ui.ThousandsSeparatorWatcher
import app.gift.ui.giftCardOptionsContent
import app.location.PermissionDialogClickListener
import app.model.TitledPrice
import app.resource.ResourceStatus
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixvadex.abc.R
import com.ixvadex.abc.data.analytics.AnalyticsHandler
import dagger.android.support.DaggerFragment

/**
 * Buy a gift card: tap an amount on offer, or continue to type an amount of your own; the receiver
 * is entered next.
 */
class GiftCardFragment : DaggerFragment() {
    /** Set by the component's members injector; the fragments of this screen get their injector from it. */
    lateinit var androidInjector: dagger.android.DispatchingAndroidInjector<Any>
    override fun androidInjector(): dagger.android.AndroidInjector<Any> = androidInjector

    lateinit var analyticsHandler: AnalyticsHandler
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created on first read, which happens in onViewCreated, and scoped to the fragment, so it
     * outlives a recreated view.
     */
    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[GiftOptionsViewModel::class.java] }

    /**
     * Starts as an empty ComposeView, and its content is set only when the options load
     * successfully.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and each new view
        // observes again.
        viewModel.giftOptions.observe(viewLifecycleOwner) { resource ->
            when (resource?.status) {
                ResourceStatus.SUCCESS -> {
                    // Missing data gives an empty option list instead of a failure.
                    val content = giftCardOptionsContent(resource.data.orEmpty(), this)
                    (view as ComposeView).setContent { MaterialTheme { content() } }
                }
                // Both error kinds only show the message, while loading or a null resource falls
                // to the branch that does nothing.
                ResourceStatus.ERROR, ResourceStatus.ERROR_ACTION -> showErrorDialog(resource.message.orEmpty())
                else -> Unit
            }
        }
        // Requests the options again each time a view is created.
        viewModel.getGiftOptions()
    }

    fun onGiftOptionClick(option: TitledPrice) {
        // An option without a price is ignored.
        option.price?.let { checkAmount(it.toLong()) }
    }

    /** Asks for an amount of the member's own, typed with thousands separators. */
    fun continueToPayment() {
        // Returns without a dialog when the fragment is not attached to a context.
        val context = context ?: return
        val amountEdit = EditText(context).apply { inputType = InputType.TYPE_CLASS_NUMBER }
        amountEdit.addTextChangedListener(ThousandsSeparatorWatcher(amountEdit))
        MaterialAlertDialogBuilder(context)
            .setTitle(R.string.gift_custom_amount)
            .setView(amountEdit)
            .setPositiveButton(R.string.ok, PermissionDialogClickListener(amountEdit, 1, this))
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /** A gift needs a positive whole amount; it is passed on to the receiver screen. */
    fun checkAmount(amount: Long) {
        // Example: 0 is rejected, 50000 passes, and 3000000000 is rejected because it cannot fit
        // the Int extra.
        if (amount <= 0 || amount > Int.MAX_VALUE) {
            showErrorDialog(getString(R.string.invalid_card_information))
            return
        }
        // The receiver screen gets the amount as an Int under key_amount.
        startActivity(Intent(requireContext(), ChooseReceiverActivity::class.java).putExtra("key_amount", amount.toInt()))
    }

    fun showErrorDialog(message: String) {
        // With no context, the message is dropped.
        val context = context ?: return
        MaterialAlertDialogBuilder(context)
            .setMessage(message)
            .setPositiveButton(R.string.ok, null)
            .show()
    }
}
