/*
 * Runs the main navigation screen. Once PermissionRequester reports ready, onCreate ties the
 * toolbar, drawer and bottom bar to one NavController and sets the title and the login-dependent
 * menu items. It also opens an incoming deep link through Firebase or Huawei, depending on
 * MobileServices, may request features, and jumps to a destination named in the intent.
 * refreshTokenThen puts an action behind a customer-token request and keeps the progressDialog
 * field between calls. onSettingsChanged handles later auth results with a forced-update dialog or
 * a guest/member menu switch, and onDestroy disposes the three injected use cases.
 */
package com.ixvadex.abc.features.home

import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import auth.AuthResult
import app.ui.base.BaseActivity
import callbacks.DrawerListener2
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.huawei.agconnect.applinking.AGConnectAppLinking
import com.ixvadex.abc.R
import app.data.PlaybackControls
import app.data.genre
import app.data.artist
import databinding.MainBinding
import app.di.FetchUseCase
import handlers.DrawerListener
import listeners.ForwardingHandler2
import listeners.NavigationItemHandler
import main.CustomerTokenObserver
import main.FeatureObserver
import main.MenuSync2
import navigation.BottomNavSync
import navigation.LiveDetailsViewModel
import navigation.MenuSync
import navigation.NavigationExtensions
import permissions.PermissionRequester
import push.PushService
import services.MobileServices
import app.shop.ShopItemDetailsArgs
import app.shop2.CheckoutTokenUseCase
import app.shop2.SubscribeEmailUseCase
import widgets.ForwardingHandler5
import java.lang.ref.WeakReference
import javax.inject.Inject

class MainActivity : BaseActivity() {

    companion object {
        const val defaultFlag: Int = 0
        /**
         * Runs action at once unless the user is logged in and session.artist is empty. In that
         * case it shows a non-cancelable "please wait" dialog and passes action to
         * CustomerTokenObserver instead of calling it here. Example: authResult null or loggedIn
         * false gives an immediate action(); loggedIn true with artist "" gives the dialog and a
         * token request.
         */
        fun refreshTokenThen(activity: MainActivity, action: () -> Unit) {
            val authResult = activity.dataStore.authResult
            if (authResult?.loggedIn == true) {
                if (activity.session.artist.isEmpty()) {
                    var dialog = activity.progressDialog
                    val message = activity.getString(R.string.please_wait)
                    // Reuses a dialog already stored on the activity, so repeated calls show the
                    // same instance.
                    if (dialog == null) {
                        dialog = ProgressDialog(activity)
                    }
                    dialog.setMessage(message)
                    dialog.setCancelable(false)
                    // show() throws BadTokenException when the activity window can no longer host
                    // a dialog; it is swallowed so the token request below still starts.
                    try {
                        dialog.show()
                    } catch (e: WindowManager.BadTokenException) {
                    }
                    // Stored in the public field, so the next call reuses it and other code can
                    // reach it.
                    activity.progressDialog = dialog
                    activity.getCustomerTokenUseCase.execute(Unit,
                            CustomerTokenObserver(activity, action, activity.apiExceptionMapper,
                                    activity.navigator))
                }
                else {
                    action()
                }
            }
            else {
                action()
            }
        }
    }

    @Inject
    internal lateinit var setCustomerEmailUseCase: SubscribeEmailUseCase

    @Inject
    internal lateinit var getCustomerTokenUseCase: CheckoutTokenUseCase

    @Inject
    internal lateinit var getFeatureUseCase: FetchUseCase

    /**
     * Filled by setter injection and read by refreshTokenThen and handleDeepLink through
     * session.artist.
     */
    lateinit var session: PlaybackControls
        @Inject set

    var progressDialog: ProgressDialog? = null

    /** What waited for the shop token when the shop asked for an e-mail (455); it runs again once one is saved. */
    var refusedAction: (() -> Unit)? = null

    /** The error mapper of BaseActivity, under the name the observers here are given. */
    val apiExceptionMapper: app.error.ApiExceptionMapper get() = appExceptionFactory

    private var isGuest = false
    var featurePopupShown = false
    /**
     * Bottom-navigation destination ids; a navigation_destination_id found here is opened through
     * its bottom menu item instead of a plain navigate().
     */
    private val topLevelIds = lazy {
        listOf(
            R.id.menu_home,
            R.id.menu_events,
            R.id.menu_shop,
            R.id.menu_explore,
            R.id.menu_account
        )
    }
    private var isFirstLaunch = true

    /**
     * Inflated on first access; getBinding() in onCreate triggers it before setContentView, and
     * every later access shares that one instance.
     */
    private val binding: Lazy<MainBinding> = lazy { MainBinding.inflate(layoutInflater) }

    fun getBinding(): MainBinding = binding.value

    /**
     * Only the shop and account items are toggled; findItem returns null for an id the menu lacks,
     * and the safe call turns that into a no-op.
     */
    fun setMenuItemsVisible(visible: Boolean) = with(binding.value.bottomNavigationView) {
        menu.findItem(R.id.menu_shop)?.isVisible = visible
        menu.findItem(R.id.menu_account)?.isVisible = visible
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getBinding().root)
        setSupportActionBar(getBinding().toolbar)
        // Called before the permission request, so the push tag is set even if the user then
        // exits.
        PushService.getInstance().addTag("access_token", session.genre)
        // onExit finishes every activity in the task; all the wiring below sits inside onReady and
        // does not run until that callback does.
        PermissionRequester.request(this, onExit = {
            finishAffinity()
        }, onReady = {
            with(binding.value) {
                // set icons original colors
                navigationView.itemIconTintList = null
                bottomNavigationView.itemIconTintList = null
            }

            // full name when known, otherwise the phone number
            this.supportActionBar?.setTitle(dataStore.loginResponse?.profile?.let { profile ->
                if (!profile.firstName.isNullOrEmpty() && !profile.lastName.isNullOrEmpty()) {
                    "${profile.firstName} ${profile.lastName}"
                } else {
                    // Both names must be non-empty: first "Ana" with an empty last name shows the
                    // mobile number, or "" when that is null. If there is no login response or
                    // profile, the stored pref_phone preference is used.
                    profile.mobileNumber.orEmpty()
                }
            } ?: prefUtils.preferences.getString("pref_phone").get())

            // appbar
            val navController = Navigation.findNavController(this, R.id.nav_host_fragment)
            val appBarConfiguration =
                AppBarConfiguration(navController.graph, binding.value.drawerLayout)
            NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)

            // drawer
            with(binding.value.navigationView) {
                // Drawer item clicks go to NavigationItemHandler with the shared controller.
                // MenuSync is added as a destination listener, so it runs on every destination
                // change.
                setNavigationItemSelectedListener(NavigationItemHandler(
                    navController,
                    LiveDetailsViewModel(DrawerListener(6, this@MainActivity)), this))
                navController.addOnDestinationChangedListener(MenuSync(this))
            }


            // bottom menu
            with(binding.value.bottomNavigationView) {
                // Bottom item selections go through ForwardingHandler2 to the same controller;
                // reselecting an item goes to ForwardingHandler5.
                setOnItemSelectedListener(ForwardingHandler2(
                    LiveDetailsViewModel(DrawerListener2(this@MainActivity, 6, binding.value)),
                    navController))
                // BottomNavSync gets only a weak reference, so the controller's listener list does
                // not keep the bottom bar view reachable on its own.
                val weakRefBottomNav = WeakReference(this)
                navController.addOnDestinationChangedListener(
                    BottomNavSync(weakRefBottomNav,
                        navController))
                setOnItemReselectedListener(ForwardingHandler5())
            }

            navController.addOnDestinationChangedListener(MenuSync2(binding.value, this))

            // hide shop and account menu items for guests
            setMenuItemsVisible(dataStore.authResult?.loggedIn == true)

            onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
            binding.value.drawerLayout.addDrawerListener(DrawerStateListener(this))

            if (prefUtils.membershipCardPrompt().get()) {
                val cardType = dataStore.loginResponse?.card?.cardType
                // Any other card type, including null when there is no card, shows the prompt.
                if (cardType != "7d259974-94b8-e211-a35b-00155d053107") {
                    MaterialAlertDialogBuilder(this).apply {
                        setMessage(R.string.alert_membership_card_prompt)
                        setPositiveButton(R.string.dialog_ok, null)
                        show()
                    }
                }
                // Cleared whether or not the dialog appeared, so this check runs only once per
                // stored preference.
                prefUtils.membershipCardPrompt().set(false)
            }
            this@MainActivity.isGuest = dataStore.authResult?.loggedIn == false

            when (MobileServices.available(this@MainActivity)) {
                // Firebase resolves a dynamic link from the launching intent; only a non-null link
                // reaches handleDeepLink, and failures are ignored.
                MobileServices.Google -> FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
                    .addOnSuccessListener { data -> data?.link?.let { handleDeepLink(it) } }
                    .addOnFailureListener { }
                    .addOnCompleteListener { }
                // The Huawei branch does the same through AGConnectAppLinking and passes on only a
                // non-null deepLink.
                MobileServices.Huawei -> AGConnectAppLinking.getInstance().getEvreTo(this@MainActivity)
                    .addOnSuccessListener { linkData -> linkData?.deepLink?.let { handleDeepLink(it) } }
                    .addOnFailureListener { }
                    .addOnCompleteListener { }
                // Without either service no deep link is resolved.
                MobileServices.NoServices -> {}
            }

            var showFeatures = intent.getBooleanExtra("show_feature_popup", true)
            if (!featurePopupShown && showFeatures) {
                // Requested only when featurePopupShown is still false and the intent did not set
                // show_feature_popup to false; the extra defaults to true when absent.
                getFeatureUseCase.execute(Unit,
                        FeatureObserver(this, apiExceptionMapper, navigator))
            }

            val navId = intent.getIntExtra("navigation_destination_id", 0)
            if (navId != 0) {
                // navId 0 means the extra was absent. Example: R.id.menu_shop goes through
                // NavigationExtensions with the bottom menu's item; any other id goes straight to
                // navigate(navId).
                if (navId in topLevelIds.value) {
                    val item = binding.value.bottomNavigationView.menu.findItem(navId)
                    NavigationExtensions.onNavDestinationSelected(item, navController, false)
                }
                else {
                    navController.navigate(navId)
                }
            }
        })
    }

    /**
     * Created disabled and switched on and off by DrawerStateListener. While it is enabled, Back
     * closes the start drawer instead of reaching other back handlers. As a property initializer
     * it already exists when onCreate registers it.
     */
    val onBackPressedCallback = object : OnBackPressedCallback(false) {

        override fun handleOnBackPressed() {
            with(binding.value.drawerLayout) {
                closeDrawer(GravityCompat.START)
            }
        }
    }

    /**
     * Pops one destination; when nothing can be popped, the activity finishes. Always returns
     * true, so the up event counts as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        val navController = Navigation.findNavController(this, R.id.nav_host_fragment)

        if (!navController.popBackStack()) {
            finish()
        }
        return true
    }

    /**
     * Stops pending work on the use cases; the token and feature observers were built with this
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        getCustomerTokenUseCase.disposeIfActive()
        setCustomerEmailUseCase.disposeIfActive()
        getFeatureUseCase.disposeIfActive()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // NavigationUI.navigateUp with the drawer layout opens the drawer at the start
            // destination and navigates up elsewhere.
            android.R.id.home -> {
                val navController = Navigation.findNavController(this, R.id.nav_host_fragment)
                NavigationUI.navigateUp(navController, binding.value.drawerLayout)
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * A null result is ignored. The update dialog appears only when version parses to more than
     * 25303 and forceUpdate is true. Example: "25400" with forceUpdate true shows it; "25303", or
     * "x" which becomes 0, falls to the login branch. Menu visibility is left unchanged while the
     * dialog is shown.
     */
    override fun onSettingsChanged(authResult: AuthResult?) {
        if (authResult != null) {
            if ((authResult.version != null
                        && (authResult.version?.toIntOrNull() ?: 0) > 25303)
                && authResult.forceUpdate == true
            ) {
                isGuest = true
                MaterialAlertDialogBuilder(this@MainActivity).apply {
                    setTitle(context.getString(R.string.new_version_alert_title))
                    setMessage(context.getString(R.string.new_version_alert_message))
                    setPositiveButton(R.string.update) { _, _ ->
                        val appPackageName = packageName
                        // If no app handles the market URI, startActivity throws
                        // ActivityNotFoundException and the same package opens as a Play Store web
                        // page.
                        try {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    "market://details?id=${appPackageName}".toUri()
                                )
                            )
                        } catch (anfe: android.content.ActivityNotFoundException) {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    "https://play.google.com/store/apps/details?id=${appPackageName}".toUri()
                                )
                            )
                        }

                    }
                    // Cancel only closes the dialog. setCancelable(false) blocks dismissal by Back
                    // or an outside tap, and the key listener turns Back or Home key events on the
                    // dialog into finishing every activity in the task.
                    setNegativeButton(R.string.cancel, null)
                    setOnKeyListener { _, keyCode, event ->
                        when (keyCode) {
                            KeyEvent.KEYCODE_BACK -> {
                                finishAffinity()
                                true
                            }

                            KeyEvent.KEYCODE_HOME -> {
                                finishAffinity()
                                true
                            }

                            else -> {
                                false
                            }
                        }
                    }
                    setCancelable(false)
                    show()
                }
            }
            else {
                // loggedIn null counts as a guest here, so the shop and account items are hidden.
                if (authResult.loggedIn == true) {
                    isGuest = false
                    setMenuItemsVisible(true)
                }
                else {
                    isGuest = true
                    setMenuItemsVisible(false)
                }
            }
        }
    }

    /** Set once a deep link was opened, so a later resolved link (ForwardingHandler) is not opened again. */
    var deepLinkHandled = false

    /**
     * Marks the link as handled even when neither branch navigates. An sku parameter wins when
     * session.artist is non-empty. Otherwise subcategory must parse as a Long and subcategoryName
     * must be present: "?subcategory=12&subcategoryName=Rock" opens the category screen, while
     * "?subcategory=abc" does nothing. With an empty artist, nothing is opened.
     */
    fun handleDeepLink(uri: Uri) {
        deepLinkHandled = true
        val skuString = uri.getQueryParameter("sku")
        if (skuString != null && session.artist.isNotEmpty()) {
            val args = ShopItemDetailsArgs(sku = skuString)
            val bundle = bundleOf("sku" to skuString)
            Navigation.findNavController(this, R.id.nav_host_fragment)
                .navigate(R.id.action_global_shop_to_shopItemDetails, bundle)
        }
        else {
            val subCategoryIdString = uri.getQueryParameter("subcategory")
            val subCategoryLong = subCategoryIdString?.toLongOrNull()
            val subCategoryName = uri.getQueryParameter("subcategoryName")

            if (subCategoryLong != null && subCategoryName != null && session.artist.isNotEmpty()) {
                val args = bundleOf(
                    "categoryName" to subCategoryName,
                    "categoryId" to subCategoryLong
                )
                Navigation.findNavController(this, R.id.nav_host_fragment)
                    .navigate(R.id.action_global_categoryFragment, args)
            }
        }
    }
}
