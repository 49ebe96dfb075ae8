/*
 * Shows the shopping cart and connects its list, coupon field, address button and payment button
 * to a CartViewModel shared with the host activity. onCreateView inflates the binding and returns
 * it wrapped in a loading layout. onActivityCreated then sets up the list and the view model
 * observers, and either loads the cart and shipping address or shows a retry prompt that opens
 * ProfileActivity. Item removal goes through a confirmation dialog, and quantity changes run an
 * UpdateItemTask. While refreshPending is true, incoming cart items are ignored, and every
 * assignment to it reloads city names.
 */
package com.ixvadex.abc.features.shop

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.model2.Address
import app.clicks.SecondaryActionClickListener
import app.dialog.AlertDialogBuilder
import app.launch.bindings.ScreenEventDispatcher
import viewmodel.observeData
import viewmodel.observe
import app.model.CartItem
import app.navigation.NavHelper
import app.news.CallbackLambda
import app.prefs.PrefUtils
import app.prefs.ProfileHelper
import app.presentation.CityLoadTask
import app.profile.UserProfile2
import app.session.Session
import app.shared.ui.DetailsClickListener
import app.shop.CartItemListener
import app.shop.CartPriceMessage
import app.shop.CartStateObserver
import app.shop.CartStateObserver2
import app.shop.CartViewModel
import app.shop.ClickHandler
import app.shop.DialogClickListener
import app.shop.ShopItemAdapter2
import app.shop.UpdateItemTask
import app.shop2.PlaceOrderUseCase
import app.ui.base.BaseFragment
import app.ui.binding.CartBinding
import com.ixvadex.abc.R
import com.ixvadex.abc.features.account.ProfileActivity

/**
 * Implements CartItemListener because the adapter is built with this fragment as its listener, so
 * onItemClick and onQuantityChange are adapter callbacks.
 */
class CartFragment : BaseFragment<CartViewModel>(), CartItemListener {

    /**
     * These lateinit fields must be assigned before isCardAllowed or onActivityCreated reads them,
     * or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var prefUtils: PrefUtils
    lateinit var session: Session
    lateinit var cardCache: ProfileHelper
    /**
     * Non-null only between onCreateView and onDestroyView, which is why every use goes through ?.
     * calls.
     */
    var binding: CartBinding? = null

    override fun getViewModel() = viewModel

    /**
     * Each read builds a new ViewModelProvider on the activity's store, so the same instance is
     * shared with the activity; it is null while the fragment is detached. The JvmName keeps this
     * getter from clashing with the getViewModel() override on the JVM.
     */
    @get:JvmName("viewModelValue") val viewModel: CartViewModel?
        get() {
            return activity?.let {
                ViewModelProvider(it.viewModelStore, viewModelFactory).get(CartViewModel::class.java)
            }
        }

    /**
     * Every assignment clears citiesUseCase and starts a new CityLoadTask that publishes to
     * cityNamesEvent, even when the value does not change.
     */
    var refreshPending = false
        set(value) {
            field = value
            viewModel?.apply {
                citiesUseCase.clear()
                CityLoadTask(citiesUseCase, Unit, cityNamesEvent, appExceptionFactory, null).execute()
            }
        }

    /** The same flag under the name the order-result dialog reads. */
    val refresh: Boolean get() = refreshPending

    /**
     * Lazy, so isCardAllowed and its preference read run on first use in onActivityCreated rather
     * than at construction.
     */
    private val adapter: ShopItemAdapter2 by lazy {
        ShopItemAdapter2(arrayListOf(), isCardAllowed, this)
    }

    fun getCartAdapter(): ShopItemAdapter2 = adapter

    /**
     * Evaluated once per fragment instance. The first id gives true, and the next two give true
     * only when authResult.allowCardPayment is true. Any other value, including null, gives false.
     */
    val isCardAllowed: Boolean by lazy {
        // card type of the loaded account data, or the stored preference when it is missing
        when (getDataStore().loginResponse?.card?.cardType ?: prefUtils.preferences.getString("pref_card_type").get()) {
            "139b6efe-8100-e611-80c7-00155d049f02" -> {
                true
            }
            "b3b4f820-f102-e211-bed5-00155d053107",
            "876e4d63-f102-e211-bed5-00155d053107" -> {
                getDataStore().authResult?.allowCardPayment == true
            }
            else -> {
                false
            }
        }
    }

    var selectedCard: Address? = null

    /**
     * True only when the latest shipping text is non-blank and cards are allowed; for example,
     * blank text yields false regardless of card type.
     */
    var checkoutEnabled = false

    var addressDialogShown = false

    /**
     * If the fragment is visible and the profile is null or lacks allowShop == true, the back
     * stack is popped to the home destination, which itself stays.
     */
    override fun onSettingsLoaded(userProfile: UserProfile2?) {
        if (isVisible && userProfile?.allowShop != true)
            NavHelper.findNavController(this).popBackStack(R.id.action_global_home_dest, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        enableLoading()
        binding?.apply {
            recyclerView.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = this@CartFragment.adapter
                setNestedScrollingEnabled(false)
            }
        }

        // Also runs from onActivityResult, so the address text is refreshed after returning from
        // another screen.
        bindPaymentCard()
        binding?.couponLayout?.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Apply is enabled only while the coupon field holds non-blank text; the
                // shipping observer sets checkoutEnabled separately and does not touch this
                // button.
                binding?.applyCoupon?.isEnabled = !s.isNullOrBlank()
            }
        })

        // Items that arrive while refreshPending is true are dropped, not queued.
        observe(viewModel?.cartItemsLiveData) { items: List<CartItem>? ->
            if (!refreshPending) {
                adapter.setItems(items)
            }
        }

        viewModel?.deleteItemEvent?.observe(viewLifecycleOwner) { resource ->
            resource?.data?.let { adapter.removeItem(it) }
        }

        observe(viewModel?.shippingUpdateEvent) { shippingText: String? ->
            checkoutEnabled = !shippingText.isNullOrBlank() && isCardAllowed
        }

        viewModel?.cartInfoLiveData?.observe(viewLifecycleOwner, CartStateObserver(this@CartFragment))

        observe(viewModel?.cartUpdateEvent, CartPriceMessage(this@CartFragment))


        observeDataState()


        observe(viewModel?.cityNamesEvent, CallbackLambda(1, this))


        viewModel?.addressLiveData?.observe(viewLifecycleOwner, CartStateObserver2(this))


        observe(viewModel?.createOrderEvent, ScreenEventDispatcher(4, this))

        viewModel?.let {
            // Reading isCardAllowed here forces its lazy evaluation if the adapter has not already
            // done so.
            it.reloadPending = isCardAllowed
        }

        binding?.paymentButton?.setOnClickListener(SecondaryActionClickListener(3, this))
        binding?.detailsView?.setOnClickListener(DetailsClickListener(1, this))

        // The cart and shipping address load only when the session holds a non-blank artist.
        // Otherwise no request is made and the prompt's action opens ProfileActivity.
        if (session.getArtist().isNotBlank()) {
            viewModel?.refreshCart()
            viewModel?.loadShippingAddress()
        } else
            showLoadingRetry(
                getString(R.string.error_please_enter_data),
                getString(R.string.gs_lbl_continue)
            ) {
                activity?.let {
                    startActivity(Intent(it, ProfileActivity::class.java))
                }
            }

    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1002 with RESULT_OK rebinds; cancelled results and other codes are
        // ignored.
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK)
            bindPaymentCard()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.fragment_cart, container, false)
        binding = CartBinding.bind(view)
        // The returned view is the loading wrapper, not binding.root; the !! cannot fail because
        // binding was assigned just above.
        return wrapWithLoadingLayout(inflater.context, binding!!.root, true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, callbacks that still arrive see a null binding and skip their view work.
        binding = null
    }

    fun bindPaymentCard() {
        binding?.apply {
            if (selectedCard != null) {
                addressText.visibility = View.VISIBLE
                addressText.text = selectedCard?.city
            } else
                addressText.visibility = View.GONE
            // Reattached on every call, replacing any earlier listener.
            addressButton.setOnClickListener(ClickHandler(0, this@CartFragment))
        }
    }

    override fun onItemClick(item: CartItem) {
        // When the fragment is detached, no dialog is shown. Cancel only closes the dialog, while
        // the positive button hands the item to DialogClickListener.
        val activity = activity?: return

        AlertDialogBuilder(activity,0 ).apply {
            setTitle(R.string.cart_lbl_remove_these_item)
            setMessage(getString(R.string.cart_msg_are_you_sure, item.shortDescription))
            setPositiveButton(R.string.cart_lbl_remove,DialogClickListener(this@CartFragment, 0, item))
            setNegativeButton(R.string.gs_lbl_cancel, null)
        }.show()
    }

    override fun onQuantityChange(item: CartItem, quantity: Int) {
        val model = viewModel?: return
        // Reset to false before the task starts.
        model.updatingItem.value = false
        val params = PlaceOrderUseCase.Params(item, quantity)
        // The task is given deleteItemEvent, the same stream that onActivityCreated observes to
        // remove items from the adapter.
        UpdateItemTask(item, model, model.updateItemInCartUseCase, params, model.deleteItemEvent, model.appExceptionFactory). execute()
    }

}
