package com.ixvadex.abc.features.shop

import A3.ShortLinkTask
import C1.LinkFailureListener
import C6.FailureCallback
import Dc.LinkTaskListener
import F6.DynamicLinks
import H5.TaskThreads
import Hb.UseCaseRunner
import Hc.NavigationClickListener
import Kc.SuccessListenerAdapter
import Lc.ShopItemAdapter
import Lc.TaskCallbacks
import Lc.ShopQuantityHandler
import Lc.ShopItemUiUpdater
import Lc.ShopItemStateHandler
import Lc.ShopItemBinder
import Lc.ShopItemDetailsArgs
import Lc.ShopItemViewModel
import Lc.ShopActionDispatcher
import Lc.ChipListAdapter
import Mc.AddToCartUseCase
import Ub.Resource
import Ub.ResourceStatus
import V0.NavHelper
import Xb.AuthResult
import Yc.BaseFragment
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.data.Session
import com.google.android.material.snackbar.Snackbar
import com.huawei.agconnect.applinking.AppLinking
import com.ixvadex.abc.R
import app.ui.binding.ShopItemDetailsBinding
import viewmodel.observeData
import viewmodel.observeEvent
import viewmodel.observeResource
import viewmodel.observeResourceWithLoading
import java.lang.ref.WeakReference
import javax.inject.Inject
import app.callbacks.ColorHelper
import md.AuthHelper
import md.MobileServices
import n1.PorterDuffHelper
import u1.HtmlUtils
import x6.TintHelper

class ShopItemDetailsFragment : BaseFragment<ShopItemViewModel>() {

    var binding: ShopItemDetailsBinding? = null

    val variantsAdapter = ShopItemAdapter { color ->
        binding?.selectedColorTextView?.text = HtmlUtils.fromHtml(getString(R.string._1s).format(color.label))
        getViewModel()?.let { viewModel ->
            val itemSku = sku
            val value = color.value
            val id = color.id
            viewModel.sizeSelected.value = false
            // Picking a colour clears the chosen size and starts a fresh load into
            // viewModel.sizes. The size list then reloads for the new colour with the current sku.
            UseCaseRunner(
                viewModel.addToCartUseCase,
                AddToCartUseCase.CartItemParams(value, id, itemSku),
                viewModel.sizes,
                viewModel.exceptionMapper,
                viewModel.schedulerProvider,
                null,
                ShopActionDispatcher(0, viewModel)
            ).execute()
        }
    }

    val similarItemsAdapter = ChipListAdapter { size ->
        binding?.sizeGuideTextView?.text = HtmlUtils.fromHtml(getString(2131952334).format(size.label))
    }

    lateinit var sku: String
    var cartBadge: TextView? = null


    @Inject
    lateinit var sessionRepository: Session

    /**
     * The ViewModel belongs to the activity's ViewModelStore, not the fragment's. This lets its
     * state outlive this view, which is why onActivityCreated resets quantity, shopItem and sizes
     * each time.
     */
    override fun getViewModel(): ShopItemViewModel? =
        activity?.let { ViewModelProvider(it.viewModelStore, viewModelFactory)[ShopItemViewModel::class.java] }


    /**
     * The fragment cannot work without an item id, so a missing id throws as soon as the fragment
     * attaches. Every later use of sku, such as loadShopItem and the share link, assumes it is
     * set.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        sku = arguments?.let { ShopItemDetailsArgs.fromBundle(requireArguments()).id }
            ?: throw IllegalStateException("Item id not set")

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.options_shop_item, menu)
        // With an empty artist, the cart action is both hidden and disabled. The same rule hides
        // favorite and addToCart further down.
        if (sessionRepository.getArtist().isEmpty()) {
            menu.findItem(R.id.action_cart)?.apply {
                isVisible = false
                isEnabled = false
            }
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The badge and the click listener come from the action view, so they are found again each
        // time the menu is prepared. refreshCart then updates the badge count.
        val cart = menu.findItem(R.id.action_cart)
        val actionView = cart?.actionView
        actionView?.run {
            cartBadge = findViewById<TextView>(R.id.notifications_badge)
            findViewById<View>(R.id.cart_image).setOnClickListener(
                NavigationClickListener(1, this@ShopItemDetailsFragment)
            )
        }
        getViewModel()?.refreshCart()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = wrapWithLoadingLayout(
        inflater.context,
        ShopItemDetailsBinding.inflate(
            inflater,
            container,
            false
        ).also {
            binding = it
        }.root, true
    )

    /**
     * The binding is cleared together with the view. The adapters' callbacks use binding?. so that
     * a late callback after this point does nothing.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        getActionBarHost()?.setTitle("")
        // These values are reset before the observers below are attached. Otherwise a new view
        // could briefly show the last item's quantity or data, which the activity-scoped ViewModel
        // still holds.
        getViewModel()?.run {
            quantity.value = 1
            shopItem.value = Resource(ResourceStatus.LOADING)
            sizes.value = Resource(ResourceStatus.LOADING)
        }

        enableLoading()

        binding?.run {
            variantsRecyclerView.run {
                layoutManager = LinearLayoutManager(root.context, LinearLayoutManager.HORIZONTAL, false)
                adapter = variantsAdapter
            }
            similarRecyclerView.run {
                layoutManager = LinearLayoutManager(root.context, LinearLayoutManager.HORIZONTAL, false)
                adapter = similarItemsAdapter
            }
        }


        observeResource(getViewModel()?.shopItem, ShopItemBinder(this))
        getViewModel()?.quantity?.observe(viewLifecycleOwner, ShopQuantityHandler(this, 1))

        observeData(getViewModel()?.priceDetails, ShopQuantityHandler(this, 0))
        observeEvent(getViewModel()?.actionResult, ShopItemUiUpdater(this, 0))


        // The size area is marked as refreshing before its resource is observed, so the loader
        // shows from the start rather than after the first emission.
        binding?.sizeLoadingLayout?.run {
            isRefreshing = true
            updateLoadingState()
        }

        // This needs the binding, since it is non-null between onCreateView and onDestroyView.
        observeResourceWithLoading(getViewModel()?.sizes, binding!!.sizeLoadingLayout, ShopItemUiUpdater(this, 1))

        showSizeLoadingState()


        getViewModel()?.sessionEvent?.observe(viewLifecycleOwner, ShopItemStateHandler(this, 0))


        binding?.run {
            favorite.visibility =
                if (sessionRepository.getArtist().isNotEmpty()) View.VISIBLE else View.GONE
            addToCart.visibility =
                if (sessionRepository.getArtist().isNotEmpty()) View.VISIBLE else View.GONE

            // mutate() gives this progress bar its own copy of the drawable. Tinting it then does
            // not change other views that share the same drawable state.
            val drawable = progressBar.indeterminateDrawable.mutate()
            TintHelper.setColorFilter(
                drawable,
                ColorHelper.getColor(root.context, R.color.colorAccent),
                PorterDuffHelper.SRC_IN
            )
            progressBar.indeterminateDrawable = drawable
        }


        getViewModel()?.loadShopItem(sku)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_share -> {
                activity?.let {
                    when (AuthHelper.getMobileServices(it)) {
                        MobileServices.Google -> {
                            // Sharing does nothing until the item has loaded. A null shopItem
                            // value or null data shows no loading and builds no link.
                            getViewModel()?.shopItem?.value?.data?.let { product ->
                                showLoading(R.string.please_wait)
                                val builder = DynamicLinks.getInstance().createDynamicLink()
                                val link = Uri.parse("https://www.store.example/?sku=${product.sku}")
                                // Dynamic link parameters: target link, Android and iOS apps, social preview
                                val parameters = builder.parameters
                                // The parameter keys follow the dynamic-link query names. apn, amv
                                // and st are just what this call puts into the bundle.
                                parameters.putParcelable("link", link)
                                builder.applyDomainPrefix()
                                parameters.putAll(Bundle().apply {
                                    putString("apn", "com.example.shop")
                                    putInt("amv", 20000)
                                })
                                parameters.putAll(Bundle().apply {
                                    putString("ibi", "com.example.shop.ios")
                                    putString("isi", "YOUR_APP_STORE_ID")
                                    putString("imv", "4.0")
                                })
                                parameters.putAll(Bundle().apply {
                                    putString("st", product.styleDescription.orEmpty())
                                    putString("sd", product.shortDescription)
                                    // When the item has no main image, the social preview image is
                                    // set to Uri.EMPTY instead of null.
                                    putParcelable("si", product.mainImage?.let { image -> Uri.parse(image) } ?: Uri.EMPTY)
                                })
                                val task = builder.buildShortDynamicLink()
                                val mainThread = TaskThreads.MAIN
                                // The success and failure listeners run on the main thread because
                                // they touch the UI. The complete listener is registered without
                                // an executor.
                                task.addOnSuccessListener(mainThread, SuccessListenerAdapter(2, ShopItemStateHandler(this, 1)))
                                task.addOnFailureListener(mainThread, LinkFailureListener(this))
                                task.addOnCompleteListener(LinkTaskListener(1, this))
                            }
                        }
                        MobileServices.Huawei -> {
                            getViewModel()?.shopItem?.value?.data?.let { product ->
                                showLoading(R.string.please_wait)
                                val task = AppLinking.newBuilder()
                                    .setDeepLink(Uri.parse("https://www.store.example/?sku=${product.sku}"))
                                    .setUriPrefix("https://links.example")
                                    .setAndroidLinkInfo(AppLinking.AndroidLinkInfo.newBuilder("com.example.shop").build())
                                    .setIOSLinkInfo(AppLinking.IOSLinkInfo.newBuilder().setBundleId("com.example.shop.ios").build())
                                    .setSocialCardInfo(AppLinking.SocialCardInfo.newBuilder().setTitle(product.styleDescription).setDescription(product.shortDescription).setImageUrl(product.mainImage).build())
                                    .buildShortEvreTo()
                                    .addOnSuccessListener(ShortLinkTask(1, this))
                                task.addOnFailureListener(TaskCallbacks(this))
                                task.addOnCompleteListener(FailureCallback(1, this))
                            }

                        }
                        // If no mobile services are found, share still returns true as handled,
                        // but nothing is shown.
                        MobileServices.None -> {}
                    }
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    fun shareText(text: String?) {
        Intent()
            .apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_SUBJECT, "Shop Rewards App")
                putExtra(Intent.EXTRA_TEXT, text)
                type = "text/plain"
            }
            .let {
                // When no app can handle ACTION_SEND, the error is ignored and nothing is shown to
                // the user.
                try {
                    startActivity(it)
                } catch (ignored: ActivityNotFoundException) {
                }
            }
    }

    companion object {
        @JvmStatic
        fun showSnackbar(fragment: ShopItemDetailsFragment, message: String) {
            // If the fragment has no view, the snackbar attaches to the activity's decor view.
            // This needs an attached activity, or requireActivity throws.
            val view = fragment.view ?: fragment.requireActivity().window.decorView
            val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
            // Only a weak reference is kept, so the list does not hold dismissed snackbars or
            // their views alive.
            fragment.snackbars.add(WeakReference(snackbar))
            snackbar.show()
        }
    }

    override fun onSuccess(result: AuthResult?) {
        // The back stack is popped only when the fragment is visible and the result does not ask
        // for field errors. A null result counts as no field errors.
        if (isVisible && result?.shouldFillInFieldErrors() != true) {
            NavHelper.findNavController(this).popBackStack(2131296662, false)
        }
    }
}
