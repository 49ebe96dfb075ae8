/*
 * Drives the home screen: it inflates HomeBinding, connects the activity-scoped HomeViewModel's
 * LiveData streams to observer and handler objects, and starts the store, products and movies
 * loads once the activity exists. The card area is built from the data store's login response. It
 * shows a points figure, a tier progress composable and a CODE_128 barcode, which is rendered from
 * the card number once the root view has a width. Preference flags make the card-upgrade alert and
 * the Evdetro downgrade alert appear once per change instead of on every visit. Authorization
 * decides which action buttons, featured section and notifications menu item are visible. onResume
 * refreshes the title and the alert check, and rebuilds the movies pager on every visit after the
 * first.
 */
package com.ixvadex.abc.features.home

import actions.AlertConfirmAction
import actions.FeaturedLoadedHandler
import app.model2.Ad
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import auth.AuthResult
import barcode.BarcodeBitmaps
import app.ui.base.BaseFragment
import binders.MoviesBindAction
import clicks.BalanceClickListener
import clicks.SectionClickListener
import com.google.gson.Gson
import app.ui.binding.HomeBinding
import app.notify.NotificationPermissionHelper
import handlers.MoviesClickListener
import handlers.OverlayEventHandler
import handlers.SingMessageHandler
import app.ads2.ActionResultSubscriber
import app.ads2.AdPagerAdapter
import app.ads2.BarcodeLayoutListener
import home.CardTierProgress
import app.ads2.ErrorDialogObserver
import app.ads2.HomeClickListener
import app.ads2.HomeNavClickListener
import app.ads2.HomeViewModel
import app.ads2.InstagramStateObserver
import app.ads2.LoadStateHandler
import app.ads2.LoadingStateObserver
import app.ads2.LoadingStateObserver as MoviesStateObserver
import app.ads2.OnlineStoreStateObserver
import app.ads2.ProductAdapter
import app.ads2.RunnableInvoker as PromptEventHandler
import app.ads2.HomeDialogAction
import app.data.artist
import app.model.ShopItem
import androidx.core.os.bundleOf
import com.ixvadex.abc.R
import home.ProgressStateObserver
import app.launch.bindings.ScreenEventDispatcher
import app.ads2.RunnableInvoker
import interactions.HomeRefreshListener
import interactions.LinkClickListener
import links.ActionLinks
import listeners.BannerClickListener
import listeners.NotificationsClickListener
import observe.ResourceObserver
import viewmodel.observeEvent
import viewmodel.observeWithLoadingLayout
import prefs.PrefUtils
import request.RequestExecutor
import responses.StoreResponseHandler
import results.ProductsResponseHandler
import retry.MoviesRetryAction
import session.SessionRepository
import app.resource.Resource
import app.resource.ResourceStatus
import javax.inject.Inject
import kotlin.math.roundToInt

/**
 * The binding exists only between onCreateView and onDestroyView. Every use goes through
 * binding?., so a callback that arrives after the view is gone does nothing.
 */
class HomeFragment : BaseFragment<HomeViewModel>() {
    /**
     * Injected before the lifecycle callbacks below run. Reading it earlier throws
     * UninitializedPropertyAccessException, because it is lateinit.
     */
    @Inject
    lateinit var prefUtils: PrefUtils

    @Inject
    lateinit var sessionRepository: SessionRepository
    /**
     * Lets the first onResume skip rebuilding the movies pager. Every later resume rebuilds it
     * from the data store's current page data.
     */
    var firstLoad = true
    /**
     * Main-thread handler passed to the pager's setupScrolling in onResume.
     */
    val handler = Handler(Looper.getMainLooper())
    var cardAdapter: ProductAdapter? = null
    /**
     * Set in onPrepareOptionsMenu and null until then, so bindActionButtons' visibility changes
     * are skipped for an unprepared menu. onPrepareOptionsMenu applies the same authorization rule
     * itself.
     */
    var menuItem: MenuItem? = null
    var badgeTextView: TextView? = null
    /**
     * Cleared whenever an authorized user's menu is prepared and the unread count reload starts.
     */
    var pendingReload = false
    var binding: HomeBinding? = null
    @JvmField
    var gson: Gson? = null

    /**
     * Scoped to the activity's ViewModelStore, so fragments of the same activity share one
     * instance and it outlives this fragment's view. Returns null while the fragment is detached,
     * which is why every caller uses ?. on the result.
     */
    override fun getViewModel(): HomeViewModel? {
        val activity = activity ?: return null
        return ViewModelProvider(activity.viewModelStore, getViewModelFactory(), CreationExtras.Empty)
                .get(HomeViewModel::class)
    }

    /**
     * Rebinds the action buttons only while the fragment is visible and settings are present. A
     * null isAuthorized or shouldDisableRMV() counts as false.
     */
    override fun onSettingsLoaded(settings: AuthResult?) {
        if (isVisible && settings != null) {
            binding?.let {
                bindActionButtons(it, settings.isAuthorized == true,
                        ActionLinks.resolve(this, settings.shouldDisableRMV() == true))
            }
        }
    }

    // Shows the card upgrade alert once the points reach the threshold of the current card type
    fun showCardAlertIfNeeded() {
        // Without a login response or a balance there is nothing to compare, so no alert is shown
        // and no flag is touched.
        val loginResponse = getDataStore().loginResponse ?: return
        val thresholds = loginResponse.getTierThresholds()
        val balance = loginResponse.getBalance() ?: return
        val points = balance.getTierPoints()
        // The same id makes bindCard show tier points instead of points. Any other card type id
        // falls through both branches and does nothing.
        val isPrimaryCard = balance.getCardTypeId() == "02f12d66-7f38-e111-b7a6-00155d053107"
        val isSecondaryCard = balance.getCardTypeId() == "c363604b-7f38-e111-b7a6-00155d053107"
        if (isPrimaryCard) {
            // A threshold of -1 switches the alert off for this card. If the thresholds object is
            // null, the threshold falls back to 0, so any non-negative points qualify.
            if (thresholds == null || thresholds.getPrimaryCardThreshold() != -1) {
                // Example: threshold 500, points 520 and the flag true gives one alert, the flag
                // is cleared and the method returns. Later visits with 520 stay silent until the
                // points drop below 500 and the block below sets the flag again.
                if (prefUtils.primaryCardAlertPref().get() && points >= (thresholds?.getPrimaryCardThreshold() ?: 0)) {
                    val title = getString(R.string.card_alert_title)
                    val message = getString(R.string.card_upgrade_primary_message)
                    activity?.let {
                        NotificationPermissionHelper.show(it, title, message, AlertConfirmAction(4, this))
                    }
                    // Cleared even when there is no activity to show the dialog, so that crossing
                    // is not alerted again.
                    prefUtils.primaryCardAlertPref().set(false)
                    return
                }
            }
            // Re-arms the alert once points fall back under the threshold. With a -1 threshold,
            // this needs negative points.
            if (points < (thresholds?.getPrimaryCardThreshold() ?: 0)) {
                val primaryPref = prefUtils.primaryCardAlertPref()
                // A primary card re-arms both flags, while a secondary card re-arms only its own.
                primaryPref.set(true)
                prefUtils.secondaryCardAlertPref().set(true)
            }
        } else if (isSecondaryCard) {
            if (thresholds == null || thresholds.getSecondaryCardThreshold() != -1) {
                if (prefUtils.secondaryCardAlertPref().get() && points >= (thresholds?.getSecondaryCardThreshold() ?: 0)) {
                    val title = getString(R.string.card_alert_title)
                    val message = getString(R.string.card_upgrade_secondary_message)
                    activity?.let {
                        NotificationPermissionHelper.show(it, title, message, AlertConfirmAction(4, this))
                    }
                    prefUtils.secondaryCardAlertPref().set(false)
                    return
                }
            }
            if (points < (thresholds?.getSecondaryCardThreshold() ?: 0)) {
                prefUtils.secondaryCardAlertPref().set(true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu and onPrepareOptionsMenu are never invoked for
        // this fragment.
        setHasOptionsMenu(true)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The movies observer receives the loading view, placeholder, bind action and retry
        // action, so the movies section can switch between states on each emission.
        binding?.let { homeBinding ->
            val movies = getViewModel()?.userMovies
            val loadingView = homeBinding.moviesLoadingView
            val placeholderLayout = homeBinding.moviesPlaceholderTitleLayout
            val retryAction = MoviesRetryAction(9, this)
            val bindAction = MoviesBindAction(this, 5, homeBinding)
            movies?.observe(viewLifecycleOwner, Observer(
                    MoviesStateObserver(loadingView, placeholderLayout, bindAction, retryAction, this)))
        }

        // All observers use viewLifecycleOwner. They are removed when the view is destroyed, and
        // registering them again after view recreation does not stack duplicates.
        getViewModel()?.storeState?.observe(viewLifecycleOwner, Observer(OnlineStoreStateObserver(this)))
        getViewModel()?.handleState?.observe(viewLifecycleOwner, Observer(LoadStateHandler(this)))
        getViewModel()?.instagramState?.observe(viewLifecycleOwner, Observer(InstagramStateObserver(this)))
        binding?.let { homeBinding ->
            observeWithLoadingLayout(getViewModel()?.selectedProduct,
                    homeBinding.featuredLoadingLayout, FeaturedLoadedHandler(7, this))
        }
        observeEvent(this, getViewModel()?.isRMVShowingOverlaysState, OverlayEventHandler(9, this))
        getViewModel()?.singMessageState?.observe(viewLifecycleOwner, Observer(SingMessageHandler(11, this)))
        // permissionDoNotPromptState is the event that refreshMovies writes LOADING or SUCCESS
        // with its action into.
        observeEvent(this, getViewModel()?.permissionDoNotPromptState, PromptEventHandler)

        val permissionActionState = getViewModel()?.permissionActionState
        val errorObserver = ErrorDialogObserver(this)
        val loadingObserver = ProgressStateObserver(this)
        // ResourceObserver receives both the progress observer and the error dialog observer for
        // the permission action resource.
        permissionActionState?.observe(viewLifecycleOwner, Observer(
                ResourceObserver(this, loadingObserver, errorObserver)))

        // The menu item's badge shows the cart count (ScreenEventDispatcher's home branch).
        val badgeDispatcher = ScreenEventDispatcher(7, this)
        // Feeds each cart count emission to the dispatcher. This observer stays attached only
        // while the view lifecycle is active.
        getViewModel()?.cartCountLiveData?.observe(viewLifecycleOwner) { badgeDispatcher(it) }

        // Called after the observers above are registered, so the state it produces has listeners.
        getViewModel()?.updateHomeUi()

        binding?.let { homeBinding ->
            val refreshLayout = homeBinding.refreshLayout
            refreshLayout.setColorSchemeResources(R.color.primary_navy, R.color.accent_orange)
            refreshLayout.setOnRefreshListener(HomeRefreshListener(10, this))

            // Binds the card with isActive true. The same method can be called with false to pass
            // that flag to the tier progress composable.
            bindCard(homeBinding, true)
            val isAuthorized = getDataStore().authResult?.isAuthorized == true
            val shouldDisableRMV = getDataStore().authResult?.shouldDisableRMV() == true
            // Null auth data makes the user unauthorized and leaves RMV enabled when the action
            // link is resolved.
            bindActionButtons(homeBinding, isAuthorized, ActionLinks.resolve(this, shouldDisableRMV))
            homeBinding.thirdSectionLayout.setOnClickListener(HomeClickListener(this, 0))
            homeBinding.secondSectionLayout.setOnClickListener(SectionClickListener(8, this))
            homeBinding.moviesLayout.setOnClickListener(MoviesClickListener(6, this))
            homeBinding.firstSectionLayout.setOnClickListener(BannerClickListener(3, this))
        }
        // Started after the movies observer is registered, so its loading and result states reach
        // the movies section.
        getViewModel()?.fetchUserMovies()

        // The store request writes into storeState, which OnlineStoreStateObserver watches above.
        // Errors go to the view model's errorHandler.
        getViewModel()?.let { viewModel ->
            RequestExecutor(viewModel.storeUseCase, Unit, viewModel.storeState, viewModel.errorHandler,
                    StoreResponseHandler(8, viewModel)).execute()
        }

        // Products load only for authorized users, matching bindActionButtons, which hides the
        // featured section otherwise. Results land in selectedProduct, which feeds the featured
        // loading layout.
        if (getDataStore().authResult?.isAuthorized == true) {
            getViewModel()?.let { viewModel ->
                RequestExecutor(viewModel.productsUseCase, Unit, viewModel.selectedProduct, viewModel.errorHandler,
                        ProductsResponseHandler(8, viewModel)).execute()
            }
        }

        val isEvdetro = getDataStore().loginResponse?.getProfile()?.isEvdetro()
        // Records that the profile was Evdetro, so a later non-Evdetro profile can trigger the
        // downgrade alert.
        if (isEvdetro == true) {
            prefUtils.preferences.getBoolean("pref_show_evdetro_downgrade", false).set(true)
        }
        // A null isEvdetro (no login response or profile) matches neither branch and leaves the
        // flag unchanged.
        if (isEvdetro == false) {
            if (prefUtils.preferences.getBoolean("pref_show_evdetro_downgrade", false).get()) {
                val title = getString(R.string.card_alert_title)
                val message = getString(R.string.evdetro_downgrade_message)
                activity?.let {
                    NotificationPermissionHelper.show(it, title, message, AlertConfirmAction(4, this))
                }
                // Cleared after one alert, so the downgrade message shows once until the profile
                // becomes Evdetro again.
                prefUtils.preferences.getBoolean("pref_show_evdetro_downgrade", false).set(false)
            }
        }
    }

    /**
     * Function objects holding the fragment. Calling one navigates the fragment's NavController,
     * so it must still be attached when invoked.
     */
    class NavigateToPrimaryAction(private val fragment: HomeFragment) : () -> Unit {
        override fun invoke() {
            fragment.findNavController().navigate(R.id.action_global_cart, null, null)
        }
    }

    class NavigateToSecondaryAction(private val fragment: HomeFragment) : () -> Unit {
        override fun invoke() {
            fragment.findNavController().navigate(R.id.action_global_cart, null, null)
        }
    }

    class NavigateToTertiaryAction(private val fragment: HomeFragment) : () -> Unit {
        override fun invoke() {
            fragment.findNavController().navigate(R.id.notificationsFragment, null, null)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val item = menu.findItem(R.id.menu_notifications)
        menuItem = item
        // The badge and icon sit inside the item's action view. Clicks on that view bypass
        // onOptionsItemSelected, so they get their own listeners here.
        item?.actionView?.run {
            val badge = findViewById<TextView>(R.id.notifications_count)
            badgeTextView = badge
            badge?.setOnClickListener(NotificationsClickListener(6, this@HomeFragment))
            findViewById<View>(R.id.notifications_icon).setOnClickListener(HomeClickListener(this@HomeFragment, 1))
        }
        val isAuthorized = getDataStore().authResult?.isAuthorized == true
        // Unauthorized users never see the notifications item, and the unread count is not
        // requested for them.
        menuItem?.isVisible = isAuthorized
        if (isAuthorized) {
            pendingReload = false
            getViewModel()?.loadUnreadNotificationsCount()
        }
    }

    override fun onResume() {
        super.onResume()
        // The title comes from the profile as "first last" when both names are non-empty, else
        // from getFullName() or "". With no profile at all, sessionRepository.getAlbum() is used.
        getActionBarHost()?.setTitle(
                getDataStore().loginResponse?.getProfile()?.run {
                    val firstName = getFirstName()
                    val lastName = getLastName()
                    if (!firstName.isNullOrEmpty() && !lastName.isNullOrEmpty()) {
                        getFirstName() + " " + getLastName()
                    } else {
                        getFullName() ?: ""
                    }
                } ?: sessionRepository.getAlbum())
        // Runs on every resume, so a balance change made elsewhere can trigger the card alert when
        // the user returns.
        showCardAlertIfNeeded()
        if (!firstLoad) {
            binding?.run {
                val pager = moviesViewPager
                val pageData = getDataStore().pageData
                // The first page entry is skipped. Example: four entries give three ads, and null
                // page data gives an empty adapter.
                val shownPages = if (pageData != null) pageData.drop(1) else null
                val ads = shownPages?.map { Ad(it.title, it.thumb) }
                pager.adapter = AdPagerAdapter(childFragmentManager, ads ?: emptyList())
                // Restarts auto-scrolling with the shared main handler. onPause removes the
                // pending runnable again.
                pager.setupScrolling(handler)
            }
        } else {
            firstLoad = false
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops auto-scroll while paused, so the runnable does not keep firing on a hidden pager.
        binding?.moviesViewPager?.let { pager ->
            pager.autoScrollHandler?.removeCallbacks(pager.autoScrollRunnable)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Auto-scroll callbacks are removed before the binding is dropped. After this point the
        // pager is unreachable, so its runnable could not be cancelled later.
        binding?.moviesViewPager?.let { pager ->
            pager.autoScrollHandler?.removeCallbacks(pager.autoScrollRunnable)
        }
        // From here on, every binding?. call in a late observer or listener becomes a no-op.
        binding = null
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        binding = HomeBinding.inflate(inflater, container, false)
        // Safe to force, since binding was assigned on the previous line.
        return binding!!.root
    }

    /**
     * Authorized users always get the switch button, the featured section and the menu item.
     * Unauthorized users get the switch button only when actionUrl is non-empty, and it then opens
     * that link.
     */
    fun bindActionButtons(
            binding: HomeBinding,
            isAuthorized: Boolean,
            actionUrl: String?) {
        if (isAuthorized) {
            binding.switchAuth.visibility = View.VISIBLE
            binding.switchAuthText.visibility = View.VISIBLE
            binding.featuredTitle.visibility = View.VISIBLE
            binding.featuredLoadingLayout.visibility = View.VISIBLE
            menuItem?.isVisible = true
            binding.switchAuth.setOnClickListener(
                    HomeNavClickListener(this@HomeFragment, 1))
        } else {
            binding.featuredTitle.visibility = View.GONE
            binding.featuredLoadingLayout.visibility = View.GONE
            menuItem?.isVisible = false
            val switchAuthText = binding.switchAuthText
            val switchAuth = binding.switchAuth
            // Both null and "" hide the switch and its text.
            if (!actionUrl.isNullOrEmpty()) {
                switchAuth.visibility = View.VISIBLE
                switchAuthText.visibility = View.VISIBLE
                switchAuth.setOnClickListener(LinkClickListener(this, 3, actionUrl))
            } else {
                switchAuth.visibility = View.GONE
                switchAuthText.visibility = View.GONE
            }
        }
    }

    /**
     * Employees (pref_is_employee true) and users without a balance fall through to the final
     * block, which hides all card views. Every other path returns early after binding the card.
     */
    fun bindCard(binding: HomeBinding, isActive: Boolean) {
        val loginResponse = getDataStore().loginResponse
        val balance = loginResponse?.getBalance()
        if (balance != null) {
            if (!prefUtils.preferences.getBoolean("pref_is_employee", false).get()) {
                binding.barcode.visibility = View.VISIBLE
                val cardId = balance.getCardTypeId()
                val cardNumber = balance.getCardNumber().toString()
                val barcodeBackgroundImageView = binding.barcodeBackgroundImageView
                val divBalanceView = binding.divBalance
                val sumBalanceTextView = binding.sumBalance

                // A null card type id hides the points, the background line and the progress. The
                // barcode and number below are still shown.
                if (cardId != null) {
                    sumBalanceTextView.visibility = View.VISIBLE
                    barcodeBackgroundImageView.visibility = View.VISIBLE
                    divBalanceView.visibility = View.VISIBLE
                    val progress = balance.getProgress()
                    val progressMax = balance.getProgressMax()
                    val balanceAmount = if (balance.getCardTypeId() == "02f12d66-7f38-e111-b7a6-00155d053107") {
                        balance.getTierPoints()
                    } else {
                        balance.getPoints()
                    }
                    // Stores the current card type id in preferences each time the card is bound.
                    prefUtils.preferences.getString("pref_card_type").set(cardId)
                    sumBalanceTextView.text = getString(R.string.points_format, balanceAmount)

                    // Each known card type id selects its own barcode line image. Any other id
                    // passes 0 to setImageResource.
                    val barcodeLineId = when (cardId) {
                        "876e4d63-f102-e211-bed5-00155d053107" -> R.mipmap.barcode_line_876e4d63
                        "139b6efe-8100-e611-80c7-00155d049f02" -> R.mipmap.barcode_line_139b6efe
                        "02f12d66-7f38-e111-b7a6-00155d053107" -> R.mipmap.barcode_line_02f12d66
                        "c363604b-7f38-e111-b7a6-00155d053107" -> R.mipmap.barcode_line_c363604b
                        "b3b4f820-f102-e211-bed5-00155d053107" -> R.mipmap.barcode_line_b3b4f820
                        "7d259974-94b8-e211-a35b-00155d053107" -> R.mipmap.barcode_line_7d259974
                        else -> 0
                    }
                    barcodeBackgroundImageView.setImageResource(barcodeLineId)

                    sumBalanceTextView.setOnClickListener(BalanceClickListener(10, this))
                    barcodeBackgroundImageView.setOnClickListener(HomeNavClickListener(this@HomeFragment, 0))

                    // Disposes the composition when the view tree's lifecycle is destroyed, so the
                    // progress content is not kept after the view goes away.
                    divBalanceView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                    divBalanceView.setContent {
                        CardTierProgress(cardId, balanceAmount, progress, progressMax, isActive)
                    }
                } else {
                    sumBalanceTextView.visibility = View.GONE
                    barcodeBackgroundImageView.visibility = View.GONE
                    divBalanceView.visibility = View.GONE
                }

                val view = binding.root
                // The root width is 0 before layout, so sizing the barcode must wait. Otherwise
                // BarcodeLayoutListener is registered to draw it after layout.
                if (view.isLaidOut && !view.isLayoutRequested) {
                    // Barcode takes 65% of the root width, kept between 800 and 1200 px
                    val width = (view.width * 0.65).roundToInt().coerceIn(800, 1_200)
                    // Example: a root 1000 px wide gives 650, which is raised to 800, and a height
                    // of 129. A root 2000 px wide gives 1300, which is capped to 1200, and a
                    // height of 194.
                    val height = (width / 6.2).roundToInt()

                    // The card number is URI-encoded before it is handed to the CODE_128 writer.
                    val encodedCardNumber = Uri.encode(cardNumber)
                    // Any encoding failure is printed and yields null, and the barcode image view
                    // then keeps whatever it showed before.
                    val barcodeMatrix = try {
                        com.google.zxing.MultiFormatWriter().encode(encodedCardNumber, com.google.zxing.BarcodeFormat.CODE_128, width, height)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    if (barcodeMatrix != null) {
                        // The bitmap matches the matrix size exactly, so BarcodeBitmaps.draw can
                        // map each matrix cell to one pixel.
                        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                        BarcodeBitmaps.draw(bitmap, barcodeMatrix, width, height)
                        binding.barcodeImageView.setImageBitmap(bitmap)
                    }
                } else {
                    view.addOnLayoutChangeListener(
                            BarcodeLayoutListener(cardNumber, binding))
                }

                // Set on both the laid-out and deferred paths, so the number is visible before the
                // barcode image is drawn.
                binding.barcodeNumber.text = cardNumber
                return
            }
        }
        binding.sumBalance.visibility = View.GONE
        binding.barcodeBackgroundImageView.visibility = View.GONE
        binding.divBalance.visibility = View.GONE
        binding.barcode.visibility = View.GONE
    }

    // Runs the action right away when a session token exists, otherwise loads the session first
    fun refreshMovies(action: () -> Unit) {
        // Unauthorized users or a missing view model make this a no-op, and the action is never
        // run.
        if (getDataStore().authResult?.isAuthorized == true) {
            val viewModel = getViewModel()
            if (viewModel != null) {
                val invoker = HomeDialogAction(this, 1)
                // An empty session.artist means the session has not been loaded yet.
                val tokenLength = viewModel.session.artist.length
                val event = viewModel.permissionDoNotPromptState
                // LOADING is posted first. sessionUseCase then runs, and ActionResultSubscriber
                // receives the action and the dialog invoker for when it finishes.
                if (tokenLength == 0) {
                    event.value = Resource(ResourceStatus.LOADING)
                    viewModel.sessionUseCase.execute(Unit,
                            ActionResultSubscriber(viewModel, invoker, action, viewModel.errorHandler, viewModel.executionThread))
                } else {
                    // With a loaded session, the action is posted straight away inside a SUCCESS
                    // resource to the same event.
                    event.value = Resource(ResourceStatus.SUCCESS, action)
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflated here so onPrepareOptionsMenu can find menu_notifications.
        inflater.inflate(R.menu.home_options, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Items other than favorites and settings go to the base class, including any that the base
     * class itself handles.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_favorites -> {
                findNavController().navigate(R.id.favoritesFragment, null, null)
                true
            }
            R.id.menu_settings -> {
                findNavController().navigate(R.id.settingsFragment, null, null)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /** The view model under the name the home listeners read (the data store is the base class's). */
    @get:JvmName("viewModelValue") val viewModel: HomeViewModel? get() = getViewModel()

    /**
     * Same check as onResume runs, exposed under a second name.
     */
    fun checkCardLimitDialogs() = showCardAlertIfNeeded()

    /** Opens a featured product's details. */
    fun openProduct(item: ShopItem) {
        // The details screen receives the item's sku under the "sku" key.
        findNavController().navigate(R.id.action_global_shop_to_shopItemDetails, bundleOf("sku" to item.sku))
    }
}
