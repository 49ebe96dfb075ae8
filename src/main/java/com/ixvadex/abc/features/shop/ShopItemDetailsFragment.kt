/*
 * Shows one shop item's details: the item id is read from the arguments on attach, and
 * onActivityCreated resets the view model's values, wires observers and adapters, then asks for
 * the item to load. The view model is scoped to the activity, not the fragment, so its values
 * outlive this fragment and are reset on each view creation. Picking a colour runs the add-to-cart
 * use case with the sku and that colour, and its results go to the view model's sizes holder. The
 * menu offers a cart badge and a share action that builds a short link with whichever mobile
 * services library the device has.
 */
package com.ixvadex.abc.features.shop

import app.shop.ShortLinkTask
import app.shop.LinkFailureListener
import app.shop.FailureCallback
import app.shop.LinkTaskListener
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.android.gms.tasks.TaskExecutors
import app.presentation.UseCaseExecutor as UseCaseRunner
import app.shared.ui.ScreenClickListener
import app.shop.SuccessListenerAdapter
import app.shop.ShopItemAdapter
import app.shop.TaskCallbacks
import app.shop.ShopQuantityHandler
import app.shop.ShopItemUiUpdater
import app.shop.ShopItemStateHandler
import app.shop.ShopItemBinder
import app.shop.ShopItemDetailsArgs
import app.shop.ShopItemViewModel
import app.shop.ShopActionDispatcher
import app.shop.ChipListAdapter
import app.shop2.AddToCartUseCase
import app.resource.Resource
import app.resource.ResourceStatus
import androidx.navigation.fragment.NavHostFragment
import auth.AuthResult
import app.ui.base.BaseFragment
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
import viewmodel.observeWithLoadingLayout
import java.lang.ref.WeakReference
import javax.inject.Inject
import app.callbacks.ColorHelper
import services.MobileServices
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.text.HtmlCompat

class ShopItemDetailsFragment : BaseFragment<ShopItemViewModel>() {

    /**
     * Set in onCreateView and cleared in onDestroyView; most uses go through ?. so they do nothing
     * while no view exists.
     */
    var binding: ShopItemDetailsBinding? = null

    /**
     * Colour click handler: puts the colour label into the formatted string resource, then builds
     * and runs a use case runner with the sku, the colour's value and id, and the view model's
     * sizes holder.
     */
    val variantsAdapter = ShopItemAdapter { color ->
        binding?.selectedColorTextView?.text = HtmlCompat.fromHtml(getString(R.string._1s).format(color.label), HtmlCompat.FROM_HTML_MODE_LEGACY)
        getViewModel()?.let { viewModel ->
            val itemSku = sku
            val value = color.value
            val id = color.id
            // Cleared before the new request so no size stays selected from the previous colour.
            viewModel.sizeSelected.value = false
            UseCaseRunner(
                viewModel.addToCartUseCase,
                AddToCartUseCase.Params(itemSku, value, id),
                viewModel.sizes,
                viewModel.exceptionMapper,
                viewModel.schedulerProvider,
                null,
                ShopActionDispatcher(0, viewModel)
            ).execute()
        }
    }

    /**
     * Size click handler: only updates the size text with the chosen size's label.
     */
    val similarItemsAdapter = ChipListAdapter { size ->
        binding?.sizeGuideTextView?.text = HtmlCompat.fromHtml(getString(R.string.size_format).format(size.label), HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    /**
     * Set in onAttach; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var sku: String
    var cartBadge: TextView? = null


    @Inject
    lateinit var sessionRepository: Session

    /**
     * Uses the activity's view model store, so every fragment in the same activity gets one shared
     * instance; returns null when detached.
     */
    override fun getViewModel(): ShopItemViewModel? =
        activity?.let { ViewModelProvider(it.viewModelStore, viewModelFactory)[ShopItemViewModel::class.java] }


    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Null arguments end in the elvis branch and throw, so the fragment cannot run without an
        // item id.
        sku = arguments?.let { ShopItemDetailsArgs.fromBundle(requireArguments()).id }
            ?: throw IllegalStateException("Item id not set")

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this the options menu callbacks below are not called.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.options_shop_item, menu)
        // An empty artist from the session hides and disables the cart entry; the favourite and
        // add-to-cart buttons follow the same rule.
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
        val cart = menu.findItem(R.id.action_cart)
        val actionView = cart?.actionView
        actionView?.run {
            // The badge view is fetched again each time the menu is prepared, so it always points
            // at the current action view.
            cartBadge = findViewById<TextView>(R.id.notifications_badge)
            findViewById<View>(R.id.cart_image).setOnClickListener(
                ScreenClickListener(1, this@ShopItemDetailsFragment)
            )
        }
        // Runs on every menu preparation, not just once.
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
            // Stored before the root is returned, so binding is set by the time onActivityCreated
            // runs.
            binding = it
        }.root, true
    )

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views so the fragment does not keep them after they are destroyed.
        binding = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        getActionBarHost()?.setTitle("")
        getViewModel()?.run {
            // The shared view model may still hold the previous item, so quantity starts again at
            // 1 and item and sizes go back to LOADING before the observers below attach.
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


        // The size loader is switched off and refreshed here, then shown again by
        // showSizeLoadingState below.
        binding?.sizeLoadingLayout?.run {
            loadingEnabled = false
            updateState()
        }

        // The !! throws if the view is gone; it holds here because onCreateView has already set
        // binding.
        observeWithLoadingLayout(getViewModel()?.sizes, binding!!.sizeLoadingLayout, ShopItemUiUpdater(this, 1))

        showSizeLoadingState()


        getViewModel()?.sessionEvent?.observe(viewLifecycleOwner, ShopItemStateHandler(this, 0))


        binding?.run {
            favorite.visibility =
                if (sessionRepository.getArtist().isNotEmpty()) View.VISIBLE else View.GONE
            addToCart.visibility =
                if (sessionRepository.getArtist().isNotEmpty()) View.VISIBLE else View.GONE

            // Mutated so the accent colour filter does not change other views that share this
            // drawable.
            val drawable = progressBar.indeterminateDrawable.mutate()
            drawable.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                ColorHelper.getColor(root.context, R.color.colorAccent),
                BlendModeCompat.SRC_IN
            )
            progressBar.indeterminateDrawable = drawable
        }


        // Requested last, after every observer is in place.
        getViewModel()?.loadShopItem(sku)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_share -> {
                activity?.let {
                    // Picks the link library the device supports; with no services nothing is
                    // shown, yet the item still counts as handled.
                    when (MobileServices.available(it)) {
                        MobileServices.Google -> {
                            // Only runs once the item data is loaded; otherwise no loader and no
                            // link.
                            getViewModel()?.shopItem?.value?.data?.let { product ->
                                showLoading(R.string.please_wait)
                                val builder = FirebaseDynamicLinks.getInstance().createDynamicLink()
                                // The sku rides in the query, so sku A1 gives ...?sku=A1.
                                val link = Uri.parse("https://www.store.example/?sku=${product.sku}")
                                // Dynamic link parameters: target link, Android and iOS apps, social preview
                                builder.setLink(link)
                                builder.setDomainUriPrefix("https://links.example")
                                builder.setAndroidParameters(DynamicLink.AndroidParameters.Builder("com.example.shop").apply {
                                    setMinimumVersion(20000)
                                }.build())
                                builder.setIosParameters(DynamicLink.IosParameters.Builder("com.example.shop.ios").apply {
                                    setAppStoreId("YOUR_APP_STORE_ID")
                                    setMinimumVersion("4.0")
                                }.build())
                                builder.setSocialMetaTagParameters(DynamicLink.SocialMetaTagParameters.Builder().apply {
                                    setTitle(product.styleDescription.orEmpty())
                                    setDescription(product.shortDescription)
                                    // A missing main image falls back to Uri.EMPTY.
                                    setImageUrl(product.mainImage?.let { image -> Uri.parse(image) } ?: Uri.EMPTY)
                                }.build())
                                val task = builder.buildShortDynamicLink()
                                // Success and failure listeners run on the main thread so they can
                                // touch views.
                                val mainThread = TaskExecutors.MAIN_THREAD
                                task.addOnSuccessListener(mainThread, SuccessListenerAdapter(2, ShopItemStateHandler(this, 1)))
                                task.addOnFailureListener(mainThread, LinkFailureListener(this))
                                task.addOnCompleteListener(LinkTaskListener(1, this))
                            }
                        }
                        MobileServices.Huawei -> {
                            getViewModel()?.shopItem?.value?.data?.let { product ->
                                showLoading(R.string.please_wait)
                                // Same deep link, prefix, app ids and social card as the other
                                // branch; the success listener is added in the chain, failure and
                                // completion after it.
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
                        MobileServices.NoServices -> {}
                    }
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Delegates to the companion so the same code can also be called statically.
     */
    fun showSnackbar(message: String) = showSnackbar(this, message)

    /** The sizes area shows its loader until the sizes of the chosen colour arrive. */
    fun showSizeLoadingState() {
        binding?.sizeLoadingLayout?.showLoadingView()
    }

    /**
     * Sends the text as a plain text share intent; if no app can take it, the exception is
     * swallowed and nothing is shown.
     */
    fun shareText(text: String?) {
        Intent()
            .apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_SUBJECT, "Shop Rewards App")
                putExtra(Intent.EXTRA_TEXT, text)
                type = "text/plain"
            }
            .let {
                try {
                    startActivity(it)
                } catch (ignored: ActivityNotFoundException) {
                }
            }
    }

    companion object {
        @JvmStatic
        fun showSnackbar(fragment: ShopItemDetailsFragment, message: String) {
            // Falls back to the window's decor view when the fragment has no view; requireActivity
            // throws if the fragment is detached.
            val view = fragment.view ?: fragment.requireActivity().window.decorView
            val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
            // Held weakly so the list does not keep dismissed snackbars alive.
            fragment.snackbars.add(WeakReference(snackbar))
            snackbar.show()
        }
    }

    override fun onSettingsLoaded(result: AuthResult?) {
        // When visible and the result is null or not logged in, it pops the back stack to the
        // login destination, keeping that destination on the stack.
        if (isVisible && result?.loggedIn != true) {
            NavHostFragment.findNavController(this).popBackStack(R.id.loginFragment, false)
        }
    }
}
