/*
 * Shows the signed-in user's car details and lets them close the screen, request a payment card
 * through the view model, or delete the car after confirming. onCreate first binds three
 * view-model streams (car info, payment card and card status) to handler actions, then wires the
 * buttons, and only then requests the car info. The add-card button appears only when the stored
 * profile reports no car. showLoading, showContent and showError switch between the base
 * activity's progress message and an error alert.
 */
package com.ixvadex.abc.features.evdetro

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.ixvadex.abc.R
import com.ixvadex.abc.core.android.BaseVBActivity
import com.ixvadex.abc.databinding.ActivityEvdetroCarInfoBinding
import com.ixvadex.abc.databinding.ToolbarWhiteBinding
import javax.inject.Inject
import prefs.PrefUtils
import observer.CollectorRegistry as ResourceObserver
import livedata.DetailsCollectorBinder as ResourceObserverAdapter
import livedata.DetailsLifecycleObserver as ResourceObserverLifecycle
import evdetro.CarInfoErrorAction
import evdetro.CarInfoLoadingAction
import evdetro.CarInfoSuccessAction
import app.evdetro.carinfo.CarInfoViewModel
import app.launch.bindings.DialogClickListener
import evdetro.CardStatusEmptyAction
import evdetro.CardStatusErrorAction
import evdetro.CardStatusLoadingAction
import evdetro.CardStatusSuccessAction
import app.evdetro.carinfo.ObserverDispatchLambda
import evdetro.PaymentCardEmptyAction
import evdetro.PaymentCardErrorAction
import evdetro.PaymentCardLoadingAction
import evdetro.PaymentCardSuccessAction
import app.evdetro.carinfo.ResourceObserverLambda
import store.DataStore
import viewmodel.ViewModelFactory

class EvdetroCarInfoActivity : BaseVBActivity<ActivityEvdetroCarInfoBinding>() {

    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory

    @Inject
    internal lateinit var prefUtils: PrefUtils

    @Inject
    internal lateinit var dataStore: DataStore

    /**
     * The model is created lazily, on first access in initObservers, after injection has set
     * viewModelFactory. Because it is keyed to this activity's viewModelStore, the same instance
     * survives configuration changes.
     */
    val viewModel by lazy {
        ViewModelProvider(viewModelStore, viewModelFactory)[CarInfoViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        inflateBinding(ActivityEvdetroCarInfoBinding::inflate, true, ToolbarWhiteBinding::inflate)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The handlers must be attached before getCarInfo is called at the end of onCreate, so
        // that they are in place when that request starts emitting states.
        initObservers()

        binding?.apply {
            nameText.text = getString(R.string.car_info_name, prefUtils.getFullName())

            // A missing login response or snapshot counts as no car, which makes the add-card
            // button visible.
            val hasCar = dataStore.loginResponse?.getProfileSnapshot()?.hasCar() == true
            addCreditCardButton.isVisible = !hasCar

            // This button and dashBoardButton both only close the screen.
            getCarInfoButton.setOnClickListener {
                finish()
            }

            addCreditCardButton.setOnClickListener {
                viewModel.getPaymentCard()
            }

            dashBoardButton.setOnClickListener {
                finish()
            }

            // Deleting asks first; the dialog's OK deletes the current car (DialogClickListener 3).
            root.findViewById<android.view.View>(R.id.deleteCarButton).setOnClickListener {
                // Cancel has no listener and only dismisses the dialog, so nothing is deleted
                // unless OK is pressed.
                com.google.android.material.dialog.MaterialAlertDialogBuilder(this@EvdetroCarInfoActivity)
                    .setMessage(R.string.car_info_delete_confirm).setNegativeButton(R.string.dialog_positive_cancel, null)
                    .setPositiveButton(R.string.general_ok, DialogClickListener(DialogClickListener.ID_EVDETRO_CAR_INFO_ACTIVITY, this@EvdetroCarInfoActivity))
                    .show()
            }
        }

        viewModel.getCarInfo()
    }

    // Each stream gets its callbacks and releases them with the activity's lifecycle.
    private fun initObservers() {
        // Car info registers nothing on onResult, while the payment-card and card-status streams
        // below add their Empty actions there.
        val carInfo = viewModel.carInfo
        val carInfoObserver = ResourceObserver<Any?>()
        carInfoObserver.onLoading.add(CarInfoLoadingAction(this, null))
        carInfoObserver.onSuccess.add(CarInfoSuccessAction(this, null))
        carInfoObserver.onError.add(CarInfoErrorAction(this, null))
        carInfo.observe(this, ResourceObserverAdapter(ObserverDispatchLambda(this, 0, carInfoObserver)))
        lifecycle.addObserver(ResourceObserverLifecycle(carInfoObserver))

        val paymentCard = viewModel.paymentCard
        val paymentCardObserver = ResourceObserver<Any?>()
        paymentCardObserver.onLoading.add(PaymentCardLoadingAction(this, null))
        paymentCardObserver.onResult.add(PaymentCardEmptyAction(this, null))
        paymentCardObserver.onSuccess.add(PaymentCardSuccessAction(this, null))
        paymentCardObserver.onError.add(PaymentCardErrorAction(this, null))
        paymentCard.observe(this, ResourceObserverAdapter(ObserverDispatchLambda(this, 0, paymentCardObserver)))
        lifecycle.addObserver(ResourceObserverLifecycle(paymentCardObserver))

        val cardStatus = viewModel.cardStatus
        val cardStatusObserver = ResourceObserver<Any?>()
        cardStatusObserver.onLoading.add(CardStatusLoadingAction(this, null))
        cardStatusObserver.onResult.add(CardStatusEmptyAction(this, null))
        cardStatusObserver.onSuccess.add(CardStatusSuccessAction(this, null))
        cardStatusObserver.onError.add(CardStatusErrorAction(this, null))
        // Unlike the other two streams, cardStatus is wrapped in ResourceObserverLambda instead of
        // ObserverDispatchLambda.
        cardStatus.observe(this, ResourceObserverAdapter(ResourceObserverLambda(this, 0, cardStatusObserver)))
        lifecycle.addObserver(ResourceObserverLifecycle(cardStatusObserver))
    }

    /** The car is loading: the progress dialog blocks the screen. */
    fun showLoading() = showMessageRes(R.string.common_progress_message)

    /** The car's details are on screen: the progress dialog goes. */
    fun showContent() = dismissMessage()

    /** A failed request: [message] in a dialog titled [title]; [code] is the server's status. */
    fun showError(message: String, title: String, code: Int?) {
        // Clears any progress message that showLoading may have put up before the alert appears.
        dismissMessage()
        com.google.android.material.dialog.MaterialAlertDialogBuilder(this)
            .setTitle(title).setMessage(message).setPositiveButton(R.string.general_ok, null).show()
    }
}
