/*
 * Lists order history entries in a recycler view backed by an activity-scoped view model. The
 * adapter gets two callbacks. One opens a dialog of exchange reasons for a chosen order item, and
 * the other asks the view model to cancel the order. On view creation the fragment observes the
 * orders data and the cancel result, then triggers the fetch. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.ixvadex.abc.features.history

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseFragment
import callbacks.ClickCallback
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixvadex.abc.R
import databinding.FragmentOrdersHistoryBinding
import viewmodel.observe
import viewmodel.observeEvent
import app.model.OrderHistory
import app.news.DispatchLambda
import orders.ExchangeEmailListener
import orders.OrderHistoryAdapter
import orders.OrdersHistoryViewModel
import prefs.PrefUtils
import usecases.CancelOrderUseCase

class OrdersHistoryFragment : BaseFragment<OrdersHistoryViewModel>() {

  var binding: FragmentOrdersHistoryBinding? = null
  @JvmField
  var prefs: PrefUtils? = null
  /**
   * The trailing lambda is the cancel callback, where orderId!! throws if the order has no id and
   * nothing happens when getViewModel returns null.
   */
  val adapter = OrderHistoryAdapter(mutableListOf(),
    { order: OrderHistory, orderItem: OrderHistory.OrderItem ->
      val title = SpannableString("Reason")
      // The end index 6 covers exactly the six letters of "Reason", so changing the title text
      // means changing this index.
      title.setSpan(StyleSpan(Typeface.BOLD), 0, 6, 0)
      // The same list backs the dialog rows and is handed to ExchangeEmailListener along with the
      // order and the item.
      val reasons = listOf("Wrong colour", "Wrong size", "Not matching with the picture", "Wrong item", "Other")
      // When the fragment is detached, context or activity is null and no dialog is shown.
      context?.let { context ->
        val reasonsAdapter = ArrayAdapter(context, R.layout.spinner_text_item, reasons)
        activity?.let { activity ->
          MaterialAlertDialogBuilder(activity, 0)
            .setTitle(title)
            .setAdapter(reasonsAdapter, ExchangeEmailListener(this, order, orderItem, reasons))
            .setNegativeButton(R.string.button_cancel, null)
            .show()
        }
      }
    }) { order ->
    getViewModel()?.cancelOrder(CancelOrderUseCase.Params(order.orderId!!))
  }

  override fun setupToolbar() {
    actionBarHost?.setTitle(getString(R.string.orders))
  }

  /**
   * Using the activity's store shares one instance with other fragments of that activity, and it
   * returns null when detached.
   */
  override fun getViewModel(): OrdersHistoryViewModel? {
    return activity?.let { activity ->
      ViewModelProvider(activity.viewModelStore, viewModelFactory)[OrdersHistoryViewModel::class.java]
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = FragmentOrdersHistoryBinding.inflate(inflater, container, false)
    // The returned view is the loading wrapper, not binding.root itself.
    return wrapWithLoadingLayout(inflater.context, binding!!.root, true)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Cleared so the destroyed view hierarchy is not held while the fragment instance lives on.
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding?.let {
      it.firstView.apply {
        layoutManager = LinearLayoutManager(activity)
        adapter = this@OrdersHistoryFragment.adapter
      }
    }

    observe(this, getViewModel()?.ordersLiveData, ClickCallback(11, this))

    observeEvent(this, getViewModel()?.cancelOrderResult, DispatchLambda(10, this))

    getViewModel()?.fetchOrders()

  }

}
