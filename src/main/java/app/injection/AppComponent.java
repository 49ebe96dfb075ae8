/*
 * Builds the app's dependency graph from one App instance and injects that App. The constructor
 * turns the App into cached providers for HTTP clients, preferences, the session object and the
 * shop, loyalty, catalog and parking APIs. It then layers unscoped factories on top, up to 32
 * ViewModel entries keyed by class, and wraps that map in one cached ViewModelFactory. inject()
 * copies several shared objects into the App's fields and installs a DispatchingAndroidInjector
 * built from the 65 screen injector providers declared as fields. inject() reads the providers the
 * constructor assigns, so it depends on the constructor having completed.
 */
package app.injection;

import android.content.SharedPreferences;

import api.ApiBindingFactory;
import api.ApiClientFactory;
import api.ApiServiceFactory;
import api.CatalogApi;
import api.GsonFactory;
import api.LoyaltyApi;
import api.ShopApi;

import app.about.AboutViewModel;
import app.ads2.AdFragment;
import app.ads2.HomeViewModel;
import app.ads2.HomeViewModelFactory;
import app.auth.AuthResult;
import app.balance.MyBalanceViewModel;
import app.balance.BalanceViewModelFactory;
import app.balance.MyBalanceFragment;
import app.balance.MyProfileViewModel;
import app.balance.MyProfileViewModelFactory;
import viewmodel.ViewModelFactory;
import app.card.work.SetCardViewModel;
import app.card.work.SetCardViewModelFactory;
import app.cart.CartManagerFactory;
import app.data.AuthResultFlowFactory;
import app.data.DataStore;
import app.data.DataStoreFactory;
import app.di.ProviderFactory;
import com.jakewharton.rxrelay2.BehaviorRelay;
import app.launch.UpdateSettingsUseCase;
import app.launch.UseCaseBindingFactory;
import app.launch.UseCaseProviderFactory;
import app.error.ApiExceptionMapper;
import app.error.ApiExceptionMapperFactory;
import favorites.FavoritesViewModel;
import app.gift.ui.GiftBillingViewModel;
import app.gift.billing.GiftBillingViewModelFactory;
import app.gift.ui.GiftOptionsViewModel;
import app.gift.ui.GiftOptionsViewModelFactory;
import app.launch.bindings.SplashViewModel;
import app.launch.bindings.SplashViewModelFactory;
import app.login.EmployeeFormViewModel;
import app.login.EmployeeFormViewModelFactory;
import app.mapping.ApiDataStoreFactory;
import app.mapping.DataMappingFactory;
import app.shop2.MapperFactory;
import app.shop2.GetBasketUseCase;
import app.shop2.PlaceOrderUseCase2;
import app.di.ProviderValuesKt;
import orders.OrdersHistoryViewModel;
import shop.CheckoutViewModel;
import usecases.CancelOrderUseCase;
import usecases.GetOrdersHistoryUseCase;
import app.shop2.MappingFactory;
import app.mapping.PreferencesMapperFactory;
import app.di.AppBindingFactory;
import app.di.ClientBindingFactory;
import app.di.HandlerBindingFactory;
import app.di.RepositoryBindingFactory;
import app.di.ServiceBindingFactory;
import app.news.NewsViewModel;
import app.news.NewsViewModelFactory;
import app.news.NewsRepository;
import app.survey.SurveyRepository;
import app.presentation.Navigator;
import app.orders.OrdersRepositoryFactory;
import app.prefs.PrefUtils;
import app.prefs.ProfileHelper;
import app.repository.CompositeRepositoryFactory;
import app.repository.RepositoryFactory;
import app.repository.RepositoryProviderFactory;
import app.rewards.CardPointsViewModel;
import app.rewards.RewardsSectionFragment;
import app.rewards.RewardsViewModelFactory;
import app.rewards.WalletCardsViewModel;
import app.data.ItemSource;
import app.parking.VehicleRepository;
import app.session.SessionRepositoryFactory;
import app.data.PlaybackControls;
import app.settings.LogoutViewModel;
import app.settings.SettingsViewModel;
import app.settings.SettingsViewModelFactory;
import app.shared.ui.MoviesViewModel;
import app.shop.CartViewModel;
import app.shop.CartViewModelFactory;
import app.shop.CategoryFragment;
import app.shop.ItemsInCategoryViewModel;
import app.shop.ListViewModelFactory;
import app.shop.PurchasePolicyViewModel;
import app.shop.PurchasePolicyViewModelFactory;
import app.shop.ShopCategoriesViewModel;
import app.shop.ShopCategoriesViewModelFactory;
import app.shop.ShopItemViewModel;
import app.shop.ShopItemViewModelFactory;
import app.shop.ShopItemsViewModel;
import app.shop.ShopViewModelFactory;
import app.evdetro.carinfo.AddCarViewModel;
import app.evdetro.carinfo.CarInfoViewModel;
import app.evdetro.carinfo.CarInfoViewModelFactory;
import app.evdetro.carinfo.ListingViewModelFactory;
import app.evdetro.carinfo.EvdetroRegisterViewModel;
import app.evdetro.carinfo.EvdetroViewModelFactory;
import app.stores.StoresFragment;
import app.stores.StoresViewModel;
import app.survey.TakeSurveyViewModel;
import app.terms.TermsViewModel;
import app.terms.TermsViewModelFactory;
import app.ui2.EventsFragment;
import app.ui2.EventsViewModel;
import app.ui2.OffersViewModel;
import app.ui2.OffersViewModelFactory;
import security.Encryptor;
import models.Optional;

import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.ixvadex.abc.App;
import com.ixvadex.abc.data.analytics.AnalyticsHandler;
import com.ixvadex.abc.data.crashlytics.CrashlyticsHandler;
import com.ixvadex.abc.features.about.AboutFragment;
import com.ixvadex.abc.features.account.AccountFragment;
import com.ixvadex.abc.features.account.MyAccountActivity;
import com.ixvadex.abc.features.account.MyProfileFragment;
import com.ixvadex.abc.features.account.ProfileActivity;
import com.ixvadex.abc.features.authentication.LoginActivity;
import com.ixvadex.abc.features.authentication.NewProfileActivity;
import com.ixvadex.abc.features.authentication.VerificationActivity;
import com.ixvadex.abc.features.balance.CheckBalanceFragment;
import com.ixvadex.abc.features.balance.MyWalletParentFragment;
import com.ixvadex.abc.features.card.SetCardActivity;
import com.ixvadex.abc.features.checkin.CheckinActivity;
import com.ixvadex.abc.features.events.EventDetailsActivity;
import com.ixvadex.abc.features.events.EventsActivity;
import com.ixvadex.abc.features.events.OffersActivity;
import com.ixvadex.abc.features.favorites.FavoritesFragment;
import com.ixvadex.abc.features.gift.ChooseReceiverActivity;
import com.ixvadex.abc.features.gift.GiftCardFragment;
import com.ixvadex.abc.features.gift.GiftPurchaseWebViewActivity;
import com.ixvadex.abc.features.gift.GiftTermsActivity;
import com.ixvadex.abc.features.gift.GiftTermsFragment;
import com.ixvadex.abc.features.help.WizardActivity;
import com.ixvadex.abc.features.history.OrdersHistoryFragment;
import com.ixvadex.abc.features.home.HomeFragment;
import com.ixvadex.abc.features.home.MainActivity;
import com.ixvadex.abc.features.launch.PushActivity;
import com.ixvadex.abc.features.launch.SplashActivity;
import com.ixvadex.abc.features.life.ABCLiveActivity;
import com.ixvadex.abc.features.life.ABCLiveDetailsActivity;
import com.ixvadex.abc.features.login.EmployeeFormActivity;
import com.ixvadex.abc.features.login.EmployeeFormFragment;
import com.ixvadex.abc.features.movies.MovieDetailsActivity;
import com.ixvadex.abc.features.movies.MoviesActivity;
import com.ixvadex.abc.features.settings.SettingsFragment;
import com.ixvadex.abc.features.shop.CartFragment;
import com.ixvadex.abc.features.shop.CheckoutFragment;
import com.ixvadex.abc.features.shop.CheckoutWebViewActivity;
import com.ixvadex.abc.features.shop.PurchasePolicyFragment;
import com.ixvadex.abc.features.shop.SearchShopItemsFragment;
import com.ixvadex.abc.features.shop.ShopFragment;
import com.ixvadex.abc.features.shop.ShopItemDetailsFragment;
import com.ixvadex.abc.features.shop.SubcategoryFragment;
import com.ixvadex.abc.features.shop.support.CustomerSupportActivity;
import com.ixvadex.abc.features.shop.web.ShopWebActivity;
import com.ixvadex.abc.features.evdetro.EvdetroAddCarActivity;
import com.ixvadex.abc.features.evdetro.EvdetroAddCreditCardWebActivity;
import com.ixvadex.abc.features.evdetro.EvdetroAddedCarActivity;
import com.ixvadex.abc.features.evdetro.EvdetroCarInfoActivity;
import com.ixvadex.abc.features.evdetro.EvdetroMoreInfoActivity;
import com.ixvadex.abc.features.evdetro.EvdetroRegisterActivity;
import com.ixvadex.abc.features.stores.DirectoryFragment;
import com.ixvadex.abc.features.stores.StoreWebViewActivity;
import com.ixvadex.abc.features.survey.SurveyActivity;
import com.ixvadex.abc.features.survey.TakeSurveyFragment;
import com.ixvadex.abc.features.terms.PoliciesFragment;
import com.ixvadex.abc.features.terms.TermsFragment;
import com.ixvadex.abc.features.terms.WebViewTextActivity;
import com.ixvadex.abc.features.terms.WebViewTextFragment;
import com.ixvadex.abc.features.web.WebViewActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import okhttp3.OkHttpClient;

/**
 * Every field is final and is set once, either by a field initializer or in the constructor, and
 * nothing reassigns it later. The graph therefore stays fixed for the component's lifetime, and
 * the only state that changes is what the cached providers hold after their first get().
 */
public final class AppComponent implements AndroidInjector {
    /**
     * A plain self reference. The injector providers below are each handed this same component
     * object.
     */
    public final AppComponent component = this;

    // Injector factory providers for the screens registered in dispatchingAndroidInjector()
    public final ScreenInjectorProvider splashActivityInjectorFactory = new ScreenInjectorProvider(this, 1);
    /**
     * Instance field initializers run before the constructor body, so these injector providers are
     * created while every provider field further down is still null. None of them is given a
     * single provider; each receives the whole component as `this`.
     */
    public final ViewInjectorProvider loginActivityInjectorFactory = new ViewInjectorProvider(this, 2);
    public final ModuleInjectorProvider verificationActivityInjectorFactory = new ModuleInjectorProvider(this, 3);
    public final ContentInjectorProvider moviesActivityInjectorFactory = new ContentInjectorProvider(this, 4);
    public final ActivityInjectorProvider movieDetailsActivityInjectorFactory = new ActivityInjectorProvider(this, 6);
    public final ContentInjectorProvider eventsActivityInjectorFactory = new ContentInjectorProvider(this, 6);
    public final ComponentInjectorProvider offersActivityInjectorFactory = new ComponentInjectorProvider(this, 6);
    public final ActivityInjectorProvider myAccountActivityInjectorFactory = new ActivityInjectorProvider(this, 7);
    public final ScreenInjectorProvider setCardActivityInjectorFactory = new ScreenInjectorProvider(this, 7);
    public final ActivityInjectorProvider eventDetailsActivityInjectorFactory = new ActivityInjectorProvider(this, 0);
    public final ScreenInjectorProvider newProfileActivityInjectorFactory = new ScreenInjectorProvider(this, 0);
    public final PageInjectorProvider chooseReceiverActivityInjectorFactory = new PageInjectorProvider(this, 0);
    public final ViewInjectorProvider abcLiveActivityInjectorFactory = new ViewInjectorProvider(this, 0);
    public final FeatureInjectorProvider abcLiveDetailsActivityInjectorFactory = new FeatureInjectorProvider(this, 0);
    public final ModuleInjectorProvider checkoutInjectorFactory = new ModuleInjectorProvider(this, 0);
    public final SectionInjectorProvider settingsFragmentInjectorFactory = new SectionInjectorProvider(this, 0);
    public final ContentInjectorProvider myProfileFragmentInjectorFactory = new ContentInjectorProvider(this, 0);
    public final ComponentInjectorProvider dialogInjectorFactory = new ComponentInjectorProvider(this, 0);
    public final ActivityInjectorProvider webViewInjectorFactory = new ActivityInjectorProvider(this, 1);
    public final PageInjectorProvider webViewActivityInjectorFactory = new PageInjectorProvider(this, 1);
    public final ViewInjectorProvider checkinActivityInjectorFactory = new ViewInjectorProvider(this, 1);
    public final FeatureInjectorProvider pushActivityInjectorFactory = new FeatureInjectorProvider(this, 1);
    public final ModuleInjectorProvider evdetroRegisterActivityInjectorFactory = new ModuleInjectorProvider(this, 1);
    public final SectionInjectorProvider evdetroAddCarActivityInjectorFactory = new SectionInjectorProvider(this, 1);
    public final ContentInjectorProvider evdetroCarInfoActivityInjectorFactory = new ContentInjectorProvider(this, 1);
    public final ComponentInjectorProvider evdetroMoreInfoActivityInjectorFactory = new ComponentInjectorProvider(this, 1);
    public final ActivityInjectorProvider evdetroAddedCarActivityInjectorFactory = new ActivityInjectorProvider(this, 2);
    public final ScreenInjectorProvider evdetroAddCreditCardWebActivityInjectorFactory = new ScreenInjectorProvider(this, 2);
    public final PageInjectorProvider surveyActivityInjectorFactory = new PageInjectorProvider(this, 2);
    public final FeatureInjectorProvider mainActivityInjectorFactory = new FeatureInjectorProvider(this, 2);
    public final ModuleInjectorProvider homeFragmentInjectorFactory = new ModuleInjectorProvider(this, 2);
    public final SectionInjectorProvider accountFragmentInjectorFactory = new SectionInjectorProvider(this, 2);
    public final ContentInjectorProvider giftCardFragmentInjectorFactory = new ContentInjectorProvider(this, 2);
    public final ComponentInjectorProvider shopFragmentInjectorFactory = new ComponentInjectorProvider(this, 2);
    public final ActivityInjectorProvider favoritesFragmentInjectorFactory = new ActivityInjectorProvider(this, 3);
    public final ScreenInjectorProvider storesFragmentInjectorFactory = new ScreenInjectorProvider(this, 3);
    public final PageInjectorProvider myWalletParentFragmentInjectorFactory = new PageInjectorProvider(this, 3);
    public final ViewInjectorProvider rewardsSectionFragmentInjectorFactory = new ViewInjectorProvider(this, 3);
    public final FeatureInjectorProvider checkBalanceFragmentInjectorFactory = new FeatureInjectorProvider(this, 3);
    public final SectionInjectorProvider takeSurveyFragmentInjectorFactory = new SectionInjectorProvider(this, 3);
    public final ContentInjectorProvider termsFragmentInjectorFactory = new ContentInjectorProvider(this, 3);
    public final ComponentInjectorProvider aboutFragmentInjectorFactory = new ComponentInjectorProvider(this, 3);
    public final ActivityInjectorProvider directoryFragmentInjectorFactory = new ActivityInjectorProvider(this, 4);
    public final ScreenInjectorProvider categoryFragmentInjectorFactory = new ScreenInjectorProvider(this, 4);
    public final PageInjectorProvider subcategoryFragmentInjectorFactory = new PageInjectorProvider(this, 4);
    public final ViewInjectorProvider shopItemDetailsFragmentInjectorFactory = new ViewInjectorProvider(this, 4);
    public final FeatureInjectorProvider cartFragmentInjectorFactory = new FeatureInjectorProvider(this, 4);
    public final ModuleInjectorProvider ordersHistoryFragmentInjectorFactory = new ModuleInjectorProvider(this, 4);
    public final SectionInjectorProvider employeeFormActivityInjectorFactory = new SectionInjectorProvider(this, 4);
    public final ComponentInjectorProvider employeeFormFragmentInjectorFactory = new ComponentInjectorProvider(this, 4);
    public final ActivityInjectorProvider profileActivityInjectorFactory = new ActivityInjectorProvider(this, 5);
    public final ScreenInjectorProvider searchShopItemsFragmentInjectorFactory = new ScreenInjectorProvider(this, 5);
    public final PageInjectorProvider storeWebViewActivityInjectorFactory = new PageInjectorProvider(this, 5);
    public final ViewInjectorProvider checkoutWebViewActivityInjectorFactory = new ViewInjectorProvider(this, 5);
    public final FeatureInjectorProvider webViewTextFragmentInjectorFactory = new FeatureInjectorProvider(this, 5);
    public final ModuleInjectorProvider purchasePolicyFragmentInjectorFactory = new ModuleInjectorProvider(this, 5);
    public final SectionInjectorProvider policiesFragmentInjectorFactory = new SectionInjectorProvider(this, 5);
    public final ContentInjectorProvider wizardActivityInjectorFactory = new ContentInjectorProvider(this, 5);
    public final ComponentInjectorProvider giftTermsFragmentInjectorFactory = new ComponentInjectorProvider(this, 5);
    public final ScreenInjectorProvider giftPurchaseWebViewActivityInjectorFactory = new ScreenInjectorProvider(this, 6);
    public final PageInjectorProvider customerSupportActivityInjectorFactory = new PageInjectorProvider(this, 6);
    public final ViewInjectorProvider checkoutFragmentInjectorFactory = new ViewInjectorProvider(this, 6);
    public final FeatureInjectorProvider shopWebActivityInjectorFactory = new FeatureInjectorProvider(this, 6);
    public final ModuleInjectorProvider webViewTextActivityInjectorFactory = new ModuleInjectorProvider(this, 6);
    /**
     * This is the last of the 65 injector providers. dispatchingAndroidInjector() puts each of
     * them exactly once, so a screen added here also needs its own put there.
     */
    public final SectionInjectorProvider giftTermsActivityInjectorFactory = new SectionInjectorProvider(this, 6);

    /**
     * Wraps the App passed to the constructor, and every get() returns that same object. It feeds
     * appModuleProvider, the session object and contextBindingProvider.
     */
    public final Provider<App> appContextProvider;
    /**
     * This one is unscoped, so it builds on every get(). The client, preferences, crashlytics and
     * analytics providers that read it are cached, so each of those asks it only once.
     */
    public final AppBindingFactory appModuleProvider;
    /**
     * Root HTTP client, built once on its first get(). The api, auth, loyalty and parking clients
     * are each derived from it, and the no-cache client is derived from the api client.
     */
    public final Provider<OkHttpClient> okHttpClientProvider;
    public final Provider<OkHttpClient> apiClientProvider;
    public final Provider<OkHttpClient> cacheClientProvider;
    /**
     * Cached with SingleCheck rather than DoubleCheck, so later calls reuse the first value, but
     * the first build is not locked.
     */
    public final Provider<SharedPreferences> sharedPreferencesProvider;
    public final Provider<PrefUtils> prefUtilsProvider;
    /**
     * One cached object built from prefUtilsProvider and the App. It is passed into the auth
     * client and into most repository and ViewModel factories, so they all share a single instance
     * of it.
     */
    public final Provider<PlaybackControls> userSessionProvider;
    public final Provider<OkHttpClient> authClientProvider;
    public final Provider<Gson> gsonProvider;
    public final Provider<ShopApi> shopApiProvider;
    public final UseCaseBindingFactory contextBindingProvider;
    public final Provider<CrashlyticsHandler> crashlyticsProvider;
    public final Provider<ApiExceptionMapper> apiExceptionMapperProvider;
    /**
     * One cached relay from a shared holder instance. inject() places it in App.settingsRelay, and
     * imageLoaderProvider refers to the same provider, so both sides see the same relay and its
     * latest value.
     */
    public final Provider<BehaviorRelay<Optional<AuthResult>>> authResultProvider;
    public final Provider<DataStore> dataStoreProvider;
    public final Provider<OkHttpClient> loyaltyClientProvider;
    public final Provider<LoyaltyApi> loyaltyApiProvider;
    public final Provider<AnalyticsHandler> analyticsHandlerProvider;
    public final Provider<PhoneNumberUtil> phoneUtilProvider;
    public final Provider<ProfileHelper> profileHelperProvider;
    public final ServiceBindingFactory loyaltyServiceFactory;
    public final RepositoryBindingFactory loyaltySessionFactory;
    public final Provider<CatalogApi> catalogApiProvider;
    public final AppBindingFactory catalogServiceFactory;
    public final ClientBindingFactory shopServiceFactory;
    public final HandlerBindingFactory shopHandlerFactory;
    public final MappingFactory shopMappingFactory;
    public final AppBindingFactory shopMapperFactory;
    public final DataMappingFactory shopDataMappingFactory;
    public final ApiDataStoreFactory shopDataStoreFactory;
    /**
     * SingleCheck cache over contextBindingProvider. Nearly every ViewModel factory receives it,
     * often in two argument positions, and each position gets this same provider.
     */
    public final Provider<Navigator> resourceProvider;
    public final HomeViewModelFactory homeViewModelFactory;
    public final CartViewModelFactory cartViewModelFactory;
    public final ListingViewModelFactory storesViewModelFactory;
    public final EvdetroViewModelFactory walletCardsViewModelFactory;
    public final RewardsViewModelFactory cardPointsViewModelFactory;
    public final CompositeRepositoryFactory takeSurveyViewModelFactory;
    public final ShopViewModelFactory favoritesViewModelFactory;
    public final RepositoryProviderFactory shopRepositoryFactory;
    public final ShopViewModelFactory shopItemsViewModelFactory;
    public final AppBindingFactory shopItemBindingFactory;
    public final PreferencesMapperFactory shopItemMapperFactory;
    public final ServiceBindingFactory shopItemServiceFactory;
    public final UseCaseBindingFactory shopItemUseCaseFactory;
    public final ShopItemViewModelFactory shopItemViewModelFactory;
    public final ServiceBindingFactory categoryServiceFactory;
    public final MapperFactory categoryMapperFactory;
    public final MapperFactory subcategoryMapperFactory;
    public final UseCaseBindingFactory categoryUseCaseFactory;
    public final UseCaseProviderFactory subcategoryUseCaseFactory;
    public final RepositoryProviderFactory categoryRepositoryFactory;
    public final ProviderFactory categoryProviderFactory;
    public final UseCaseProviderFactory loyaltyUseCaseFactory;
    public final ShopCategoriesViewModelFactory shopCategoriesViewModelFactory;
    public final EmployeeFormViewModelFactory employeeFormViewModelFactory;
    public final SplashViewModelFactory splashViewModelFactory;
    public final ListViewModelFactory itemsInCategoryViewModelFactory;
    public final ListViewModelFactory aboutViewModelFactory;
    public final PurchasePolicyViewModelFactory purchasePolicyViewModelFactory;
    public final RepositoryProviderFactory logoutRepositoryFactory;
    public final RewardsViewModelFactory logoutViewModelFactory;
    public final Provider<ItemSource> cardRepositoryProvider;
    public final TermsViewModelFactory termsViewModelFactory;
    public final NewsViewModelFactory newsViewModelFactory;
    public final SettingsViewModelFactory settingsViewModelFactory;
    public final GiftOptionsViewModelFactory giftOptionsViewModelFactory;
    public final GiftBillingViewModelFactory giftBillingViewModelFactory;
    public final DataMappingFactory eventsViewModelFactory;
    public final OffersViewModelFactory offersViewModelFactory;
    public final BalanceViewModelFactory balanceViewModelFactory;
    public final Provider<VehicleRepository> parkingRepositoryProvider;
    public final HandlerBindingFactory parkingHandlerFactory;
    public final EvdetroViewModelFactory evdetroViewModelFactory;
    public final ListingViewModelFactory addCarViewModelFactory;
    public final CarInfoViewModelFactory carInfoViewModelFactory;
    public final SetCardViewModelFactory setCardViewModelFactory;
    public final MyProfileViewModelFactory myProfileViewModelFactory;
    public final CompositeRepositoryFactory moviesViewModelFactory;
    /**
     * The one cached ViewModelFactory built over the class-keyed map assembled at the end of the
     * constructor.
     */
    public final Provider<ViewModelFactory> viewModelFactoryProvider;
    // The members injectors name these bindings after their own fields; each is the same
    // provider as the one named beside it.
    public final Provider<ViewModelFactory> dispatchingInjectorMapProvider;
    public final Provider<BehaviorRelay<Optional<AuthResult>>> imageLoaderProvider;
    public final Provider<DataStore> localeProvider;
    public final Provider<ApiExceptionMapper> analyticsProvider;
    public final Provider<LoyaltyApi> dataSourceProvider;
    public final Provider<PlaybackControls> configProvider;
    public final Provider<ProfileHelper> phoneRepositoryProvider;
    public final Provider<ShopApi> authRepositoryProvider;
    public final Provider<NewsRepository> movieProvider;
    public final Provider<Navigator> schedulerProvider;

    /**
     * Assignments must follow dependency order, because each factory captures the provider fields
     * it is given at construction. Reading a blank final field before it is assigned does not
     * compile.
     */
    public AppComponent(App app) {
        // The explicit check fails fast, before any provider is created, so a null App never
        // reaches InstanceFactory or the graph.
        if (app == null) {
            throw new NullPointerException("instance cannot be null");
        }
        appContextProvider = InstanceFactory.create(app);
        appModuleProvider = new AppBindingFactory(appContextProvider, 3);
        // DoubleCheck defers building until the first get(), then returns that same object on
        // every later call, with locking so concurrent first calls still yield one instance.
        // Nothing in this constructor calls get(), so no client is created here.
        okHttpClientProvider = DoubleCheck.provider(new ClientBindingFactory(appModuleProvider, 1));
        // The App's okHttpClient field takes this cached client, not the base client above.
        apiClientProvider = DoubleCheck.provider(new ServiceBindingFactory(okHttpClientProvider, 8));
        // Chained off the api client rather than the base client. inject() stores it in
        // App.okHttpClientNoCache.
        cacheClientProvider = DoubleCheck.provider(new UseCaseProviderFactory(apiClientProvider, 8));
        // SingleCheck caches after the first get() without locking. If two threads make the first
        // call at once, each may build an instance, and later calls return the stored one.
        sharedPreferencesProvider = SingleCheck.provider(new UseCaseBindingFactory(appModuleProvider, 5));
        // This cached store exists only to feed prefUtilsProvider on the next line. Nothing else
        // in the component reads it.
        Provider preferencesStoreProvider = DoubleCheck.provider(new AppBindingFactory(sharedPreferencesProvider, 8));
        prefUtilsProvider = DoubleCheck.provider(new ApiBindingFactory(preferencesStoreProvider, sharedPreferencesProvider, 2));
        // The session object depends on prefUtils and the App. Because it is cached, the auth
        // client and every repository given userSessionProvider work on the same instance.
        userSessionProvider = DoubleCheck.provider(new RepositoryFactory(prefUtilsProvider, appContextProvider, 2));
        // The auth client combines the base client with the session object. Its first get()
        // therefore forces the session, and through it prefUtils and the shared preferences, to be
        // built first.
        authClientProvider = DoubleCheck.provider(new RepositoryBindingFactory(okHttpClientProvider, userSessionProvider, 1));
        // Gson comes from a shared holder instance and is cached with SingleCheck. It is passed to
        // the shop, loyalty, catalog and parking builders and to the error mapper.
        gsonProvider = SingleCheck.provider(GsonFactory.InstanceHolder.INSTANCE);
        // The shop chain runs from the auth client to shopRetrofitProvider to shopApiProvider,
        // each cached. All the factories below that take shopApiProvider therefore share one shop
        // API object.
        Provider shopRetrofitProvider = DoubleCheck.provider(new ApiBindingFactory(authClientProvider, gsonProvider, 0));
        shopApiProvider = DoubleCheck.provider(new RepositoryProviderFactory(shopRetrofitProvider, 4));
        // This one is unscoped, so each get() builds anew. It feeds the error mapper, the phone
        // utility, resourceProvider and the gift-billing factories, and
        // GiftBillingViewModelFactory also receives it directly.
        contextBindingProvider = new UseCaseBindingFactory(appContextProvider, 2);
        crashlyticsProvider = DoubleCheck.provider(new HandlerBindingFactory(appModuleProvider, 2));
        // A single cached error mapper built from the context binding, Gson and crashlytics.
        // inject() gives it to the App, and nearly every ViewModel factory receives it, usually
        // twice.
        apiExceptionMapperProvider = DoubleCheck.provider(new ApiExceptionMapperFactory(contextBindingProvider, gsonProvider, crashlyticsProvider));
        // The relay and the data store both come from shared holder instances and are cached, so
        // the App and every factory given them share one object each.
        authResultProvider = DoubleCheck.provider(AuthResultFlowFactory.InstanceHolder.INSTANCE);
        dataStoreProvider = DoubleCheck.provider(DataStoreFactory.InstanceHolder.INSTANCE);
        // The loyalty client branches off the base client, not the auth client. The catalog chain
        // at the next step reuses this same cached client.
        loyaltyClientProvider = DoubleCheck.provider(new HandlerBindingFactory(okHttpClientProvider, 3));
        Provider loyaltyRetrofitProvider = DoubleCheck.provider(new ApiServiceFactory(loyaltyClientProvider, gsonProvider));
        loyaltyApiProvider = DoubleCheck.provider(new ClientBindingFactory(loyaltyRetrofitProvider, 2));
        analyticsHandlerProvider = DoubleCheck.provider(new ProviderFactory(appModuleProvider, 3));
        // The phone utility is cached over the context binding. profileHelperProvider and
        // phoneFormatProvider each wrap it, so both share one utility object.
        phoneUtilProvider = DoubleCheck.provider(new ServiceBindingFactory(contextBindingProvider, 7));
        profileHelperProvider = DoubleCheck.provider(new UseCaseProviderFactory(phoneUtilProvider, 7));
        // These two unscoped factories sit over the loyalty API. loyaltySessionFactory is passed
        // both to the home view model and, later, to the balance view model.
        loyaltyServiceFactory = new ServiceBindingFactory(loyaltyApiProvider, 0);
        loyaltySessionFactory = new RepositoryBindingFactory(loyaltyApiProvider, userSessionProvider, 0);
        // The catalog chain also starts from loyaltyClientProvider, so catalog and loyalty calls
        // go through one cached client. The cached catalog API feeds the catalog service and the
        // three stores factories.
        Provider catalogRetrofitProvider = DoubleCheck.provider(new ApiClientFactory(loyaltyClientProvider, gsonProvider, 0));
        catalogApiProvider = DoubleCheck.provider(new MapperFactory(catalogRetrofitProvider, 4));
        catalogServiceFactory = new AppBindingFactory(catalogApiProvider, 0);
        shopServiceFactory = new ClientBindingFactory(shopApiProvider, 0);
        shopHandlerFactory = new HandlerBindingFactory(shopApiProvider, 0);
        // The shop-side helpers here mix the shop API with the session and the data store.
        // shopDataMappingFactory is used again later by the cart manager and the balance details
        // factory.
        shopMappingFactory = new MappingFactory(shopApiProvider, userSessionProvider, 0);
        // The shop cache is cached once, and shopMapperFactory over it is passed to both the home
        // and the shop item view model factories.
        Provider shopCacheProvider = DoubleCheck.provider(new MapperFactory(shopApiProvider, 5));
        shopMapperFactory = new AppBindingFactory(shopCacheProvider, 5);
        shopDataMappingFactory = new DataMappingFactory(shopApiProvider, userSessionProvider, dataStoreProvider, 0);
        shopDataStoreFactory = new ApiDataStoreFactory(shopApiProvider, dataStoreProvider);
        resourceProvider = SingleCheck.provider(new ServiceBindingFactory(contextBindingProvider, 1));
        // HomeViewModelFactory takes fifteen arguments. The error mapper and resourceProvider each
        // fill two positions, and both positions receive the same cached provider.
        homeViewModelFactory = new HomeViewModelFactory(loyaltyServiceFactory, loyaltySessionFactory, catalogServiceFactory,
                shopServiceFactory, shopHandlerFactory, shopMappingFactory, shopMapperFactory, shopDataMappingFactory,
                shopDataStoreFactory, apiExceptionMapperProvider, dataStoreProvider, resourceProvider, userSessionProvider,
                apiExceptionMapperProvider, resourceProvider);
        // This is a local factory used only by the shop categories view model factory, so it has
        // no field.
        UseCaseProviderFactory cartServiceFactory = new UseCaseProviderFactory(shopApiProvider, 4);
        shopCategoriesViewModelFactory = new ShopCategoriesViewModelFactory(cartServiceFactory, apiExceptionMapperProvider, resourceProvider,
                apiExceptionMapperProvider, resourceProvider);
        // Three catalog-based factories feed the stores view model. ListingViewModelFactory is
        // reused later for the add-car screen with different arguments, so a factory class alone
        // does not tell which screen an entry serves.
        ServiceBindingFactory storesServiceFactory = new ServiceBindingFactory(catalogApiProvider, 6);
        UseCaseProviderFactory storesUseCaseFactory = new UseCaseProviderFactory(catalogApiProvider, 6);
        AppBindingFactory storesCategoryFactory = new AppBindingFactory(catalogApiProvider, 7);
        storesViewModelFactory = new ListingViewModelFactory(storesServiceFactory, storesUseCaseFactory, storesCategoryFactory,
                apiExceptionMapperProvider, apiExceptionMapperProvider, resourceProvider, 1);
        // EvdetroViewModelFactory appears three times in this constructor: for wallet cards, for
        // the Evdetro register screen and as the balance details factory. Each instance is built
        // from different inputs.
        MappingFactory walletMappingFactory = new MappingFactory(loyaltyApiProvider, userSessionProvider, 2);
        ApiBindingFactory walletBindingFactory = new ApiBindingFactory(loyaltyApiProvider, userSessionProvider, 3);
        walletCardsViewModelFactory = new EvdetroViewModelFactory(walletMappingFactory, walletBindingFactory,
                apiExceptionMapperProvider, apiExceptionMapperProvider, resourceProvider, 2);
        // The rewards object is cached, so every card points view model built through
        // rewardsBindingFactory shares one instance of it.
        Provider rewardsProvider = DoubleCheck.provider(new ApiClientFactory(loyaltyApiProvider, userSessionProvider, 1));
        AppBindingFactory rewardsBindingFactory = new AppBindingFactory(rewardsProvider, 10);
        cardPointsViewModelFactory = new RewardsViewModelFactory(rewardsBindingFactory, apiExceptionMapperProvider,
                resourceProvider, apiExceptionMapperProvider, resourceProvider, 0);
        // Each get() creates a new SurveyRepository. The lambda reads the loyalty API and session
        // providers when it runs, so every repository it makes still shares those two cached
        // objects.
        Provider<SurveyRepository> surveyRepositoryFactory = () -> new SurveyRepository(loyaltyApiProvider.get(), userSessionProvider.get());
        takeSurveyViewModelFactory = new CompositeRepositoryFactory(surveyRepositoryFactory, apiExceptionMapperProvider,
                apiExceptionMapperProvider, resourceProvider, 2);
        // The favorites view model reads the shop API through its own handler factory and also
        // receives the data store. The shop items view model on the following lines receives
        // resourceProvider in that position instead.
        HandlerBindingFactory favoritesBindingFactory = new HandlerBindingFactory(shopApiProvider, 5);
        favoritesViewModelFactory = new ShopViewModelFactory(favoritesBindingFactory, apiExceptionMapperProvider,
                dataStoreProvider, apiExceptionMapperProvider, resourceProvider, 1);
        // shopRepositoryFactory is shared by the shop items view model and, further down, the
        // items-in-category view model.
        shopRepositoryFactory = new RepositoryProviderFactory(shopApiProvider, 2);
        shopItemsViewModelFactory = new ShopViewModelFactory(shopRepositoryFactory, apiExceptionMapperProvider,
                resourceProvider, apiExceptionMapperProvider, resourceProvider, 0);
        shopItemBindingFactory = new AppBindingFactory(shopApiProvider, 6);
        // This factory combines the shop API with prefUtils. It is the only shop item dependency
        // here that reads preferences.
        shopItemMapperFactory = new PreferencesMapperFactory(shopApiProvider, prefUtilsProvider);
        shopItemServiceFactory = new ServiceBindingFactory(shopApiProvider, 9);
        shopItemUseCaseFactory = new UseCaseBindingFactory(shopApiProvider, 3);
        shopItemViewModelFactory = new ShopItemViewModelFactory(shopItemBindingFactory, shopItemMapperFactory,
                shopItemServiceFactory, shopMapperFactory, shopItemUseCaseFactory, apiExceptionMapperProvider,
                resourceProvider, apiExceptionMapperProvider, resourceProvider);
        // These seven shop factories, along with loyaltyUseCaseFactory and two local ones, make up
        // the cart view model's ten data inputs.
        categoryServiceFactory = new ServiceBindingFactory(shopApiProvider, 3);
        categoryMapperFactory = new MapperFactory(shopApiProvider, 0);
        subcategoryMapperFactory = new MapperFactory(shopApiProvider, 1);
        categoryUseCaseFactory = new UseCaseBindingFactory(shopApiProvider, 4);
        subcategoryUseCaseFactory = new UseCaseProviderFactory(shopApiProvider, 2);
        categoryRepositoryFactory = new RepositoryProviderFactory(shopApiProvider, 1);
        categoryProviderFactory = new ProviderFactory(shopApiProvider, 1);
        // The loyalty store is cached. loyaltyUseCaseFactory over it is passed to the cart view
        // model and later to the my-profile view model.
        Provider loyaltyStoreProvider = DoubleCheck.provider(new ClientBindingFactory(loyaltyApiProvider, 3));
        loyaltyUseCaseFactory = new UseCaseProviderFactory(loyaltyStoreProvider, 9);
        UseCaseProviderFactory categoryItemsUseCaseFactory = new UseCaseProviderFactory(shopApiProvider, 3);
        ServiceBindingFactory categoryItemsServiceFactory = new ServiceBindingFactory(shopApiProvider, 5);
        cartViewModelFactory = new CartViewModelFactory(categoryServiceFactory, categoryMapperFactory,
                subcategoryMapperFactory, categoryUseCaseFactory, subcategoryUseCaseFactory, categoryRepositoryFactory,
                categoryProviderFactory, loyaltyUseCaseFactory, categoryItemsUseCaseFactory, categoryItemsServiceFactory,
                apiExceptionMapperProvider, resourceProvider, apiExceptionMapperProvider, resourceProvider);
        HandlerBindingFactory employeeFormHandlerFactory = new HandlerBindingFactory(shopApiProvider, 5);
        // The employee form reuses shopItemServiceFactory from the shop item screen instead of
        // building its own.
        employeeFormViewModelFactory = new EmployeeFormViewModelFactory(employeeFormHandlerFactory, shopItemServiceFactory,
                apiExceptionMapperProvider, resourceProvider, apiExceptionMapperProvider, resourceProvider);
        RepositoryFactory splashRepositoryFactory = new RepositoryFactory(loyaltyApiProvider, userSessionProvider, 0);
        CompositeRepositoryFactory splashCompositeFactory = new CompositeRepositoryFactory(loyaltyApiProvider,
                userSessionProvider, prefUtilsProvider, userSessionProvider, 0);
        // SplashViewModelFactory takes raw providers directly rather than intermediate factories.
        // These are the loyalty and shop APIs, the session, prefUtils and the data store.
        splashViewModelFactory = new SplashViewModelFactory(loyaltyApiProvider, shopApiProvider,
                userSessionProvider, prefUtilsProvider,
                dataStoreProvider, apiExceptionMapperProvider, resourceProvider);
        // ListViewModelFactory serves both this entry and the about entry, with different inputs.
        itemsInCategoryViewModelFactory = new ListViewModelFactory(shopRepositoryFactory, apiExceptionMapperProvider,
                resourceProvider, apiExceptionMapperProvider, resourceProvider, 0);
        // The about view model combines a data-store handler with a loyalty API provider factory.
        HandlerBindingFactory aboutHandlerFactory = new HandlerBindingFactory(dataStoreProvider, 6);
        ProviderFactory aboutProviderFactory = new ProviderFactory(loyaltyApiProvider, 5);
        aboutViewModelFactory = new ListViewModelFactory(aboutHandlerFactory, aboutProviderFactory,
                apiExceptionMapperProvider, apiExceptionMapperProvider, resourceProvider, 1);
        ServiceBindingFactory purchasePolicyServiceFactory = new ServiceBindingFactory(shopApiProvider, 4);
        purchasePolicyViewModelFactory = new PurchasePolicyViewModelFactory(purchasePolicyServiceFactory,
                apiExceptionMapperProvider, apiExceptionMapperProvider, resourceProvider);
        logoutRepositoryFactory = new RepositoryProviderFactory(loyaltyApiProvider, 6);
        logoutViewModelFactory = new RewardsViewModelFactory(logoutRepositoryFactory, apiExceptionMapperProvider,
                resourceProvider, apiExceptionMapperProvider, resourceProvider, 1);
        // A cached session repository built from the loyalty API and the session. The two
        // factories over it feed settingsViewModelFactory.
        cardRepositoryProvider = DoubleCheck.provider(new SessionRepositoryFactory(loyaltyApiProvider, userSessionProvider, 0));
        AppBindingFactory termsBindingFactory = new AppBindingFactory(cardRepositoryProvider, 2);
        UseCaseBindingFactory termsUseCaseFactory = new UseCaseBindingFactory(cardRepositoryProvider, 1);
        settingsViewModelFactory = new SettingsViewModelFactory(apiExceptionMapperProvider, termsBindingFactory,
                termsUseCaseFactory, resourceProvider, apiExceptionMapperProvider, resourceProvider);
        // This factory is built over the session object alone, with no API provider.
        AppBindingFactory newsBindingFactory = new AppBindingFactory(userSessionProvider, 4);
        newsViewModelFactory = new NewsViewModelFactory(newsBindingFactory, apiExceptionMapperProvider,
                apiExceptionMapperProvider, resourceProvider);
        // termsViewModelFactory reads the loyalty API through settingsMapperFactory.
        MapperFactory settingsMapperFactory = new MapperFactory(loyaltyApiProvider, 7);
        termsViewModelFactory = new TermsViewModelFactory(settingsMapperFactory, apiExceptionMapperProvider,
                apiExceptionMapperProvider, resourceProvider);
        RepositoryBindingFactory giftRepositoryFactory = new RepositoryBindingFactory(loyaltyApiProvider, userSessionProvider, 2);
        SessionRepositoryFactory giftSessionFactory = new SessionRepositoryFactory(loyaltyApiProvider, userSessionProvider, 1);
        // One cart manager factory is passed to the set-card, gift-billing, balance-details and
        // my-profile factories. It is not wrapped in DoubleCheck here.
        CartManagerFactory cartManagerFactory = new CartManagerFactory(loyaltyApiProvider, userSessionProvider,
                dataStoreProvider, shopDataMappingFactory);
        setCardViewModelFactory = new SetCardViewModelFactory(giftRepositoryFactory, giftSessionFactory,
                cartManagerFactory, apiExceptionMapperProvider, resourceProvider);
        // The gift billing factory takes ten inputs. These are the context binding directly and
        // through a use case, the session, the data store, the cart manager, prefUtils and a shop
        // use case.
        UseCaseProviderFactory billingUseCaseFactory = new UseCaseProviderFactory(contextBindingProvider, 0);
        AppBindingFactory billingBindingFactory = new AppBindingFactory(userSessionProvider, 1);
        UseCaseBindingFactory billingShopFactory = new UseCaseBindingFactory(shopApiProvider, 0);
        giftBillingViewModelFactory = new GiftBillingViewModelFactory(billingUseCaseFactory, contextBindingProvider,
                userSessionProvider, dataStoreProvider, billingBindingFactory, billingShopFactory, cartManagerFactory,
                prefUtilsProvider, apiExceptionMapperProvider, resourceProvider);
        // The events entry uses a DataMappingFactory instance built over a repository factory.
        // This is a different instance from shopDataMappingFactory.
        RepositoryFactory eventsRepositoryFactory = new RepositoryFactory(loyaltyApiProvider, userSessionProvider, 3);
        eventsViewModelFactory = new DataMappingFactory(eventsRepositoryFactory, apiExceptionMapperProvider,
                resourceProvider, 1);
        OrdersRepositoryFactory ordersRepositoryFactory = new OrdersRepositoryFactory(loyaltyApiProvider, userSessionProvider);
        offersViewModelFactory = new OffersViewModelFactory(ordersRepositoryFactory, apiExceptionMapperProvider,
                resourceProvider);
        // The my-profile view model is assembled from this balance service, the loyalty use case,
        // the balance details factory and the cart manager.
        ApiServiceFactory balanceServiceFactory = new ApiServiceFactory(loyaltyApiProvider, userSessionProvider,
                dataStoreProvider, 2);
        EvdetroViewModelFactory balanceDetailsFactory = new EvdetroViewModelFactory(loyaltyApiProvider, userSessionProvider,
                dataStoreProvider, cartManagerFactory, shopDataMappingFactory, 1);
        myProfileViewModelFactory = new MyProfileViewModelFactory(balanceServiceFactory, loyaltyUseCaseFactory,
                balanceDetailsFactory, cartManagerFactory, apiExceptionMapperProvider, resourceProvider);
        // The parking chain runs from the base client to parkingClient, then parkingRetrofit with
        // Gson, then parkingApi. Each step is cached, so all parking calls share one client and
        // API.
        Provider parkingClientProvider = DoubleCheck.provider(new ProviderFactory(okHttpClientProvider, 4));
        Provider parkingRetrofitProvider = DoubleCheck.provider(new MappingFactory(parkingClientProvider, gsonProvider, 1));
        Provider parkingApiProvider = DoubleCheck.provider(new HandlerBindingFactory(parkingRetrofitProvider, 4));
        // The parking repository is cached, so the add-car, car-info and Evdetro screens all work on
        // the same repository instance.
        parkingRepositoryProvider = DoubleCheck.provider(new ApiServiceFactory(parkingApiProvider, prefUtilsProvider,
                userSessionProvider, 1));
        // parkingHandlerFactory is shared by the Evdetro register and car info view model
        // factories.
        parkingHandlerFactory = new HandlerBindingFactory(parkingRepositoryProvider, 1);
        RepositoryFactory evdetroRepositoryFactory = new RepositoryFactory(parkingRepositoryProvider, userSessionProvider, 1);
        evdetroViewModelFactory = new EvdetroViewModelFactory(parkingHandlerFactory, evdetroRepositoryFactory,
                userSessionProvider, apiExceptionMapperProvider, resourceProvider, 0);
        // The add-car view model mixes phone formatting, which is cached over the phone utility,
        // with the shared parking repository and prefUtils.
        Provider phoneFormatProvider = DoubleCheck.provider(new ClientBindingFactory(phoneUtilProvider, 4));
        RepositoryProviderFactory addCarRepositoryFactory = new RepositoryProviderFactory(phoneFormatProvider, 0);
        ProviderFactory addCarProviderFactory = new ProviderFactory(parkingRepositoryProvider, 2);
        UseCaseProviderFactory addCarUseCaseFactory = new UseCaseProviderFactory(parkingRepositoryProvider, 5);
        addCarViewModelFactory = new ListingViewModelFactory(addCarRepositoryFactory, addCarProviderFactory,
                addCarUseCaseFactory, prefUtilsProvider, apiExceptionMapperProvider, resourceProvider, 0);
        MapperFactory carInfoMapperFactory = new MapperFactory(parkingRepositoryProvider, 2);
        carInfoViewModelFactory = new CarInfoViewModelFactory(parkingHandlerFactory, carInfoMapperFactory,
                userSessionProvider, apiExceptionMapperProvider, resourceProvider);
        // The set-card object is cached, and both gift options factories read from this one
        // instance.
        Provider setCardProvider = DoubleCheck.provider(new ApiBindingFactory(loyaltyApiProvider, userSessionProvider, 1));
        RepositoryProviderFactory setCardRepositoryFactory = new RepositoryProviderFactory(setCardProvider, 3);
        MapperFactory setCardMapperFactory = new MapperFactory(setCardProvider, 3);
        giftOptionsViewModelFactory = new GiftOptionsViewModelFactory(setCardRepositoryFactory, setCardMapperFactory,
                apiExceptionMapperProvider, resourceProvider);
        // This CompositeRepositoryFactory instance acts as a repository factory for the balance
        // view model and is not itself a map entry.
        CompositeRepositoryFactory profileRepositoryFactory = new CompositeRepositoryFactory(loyaltyApiProvider,
                userSessionProvider, prefUtilsProvider, dataStoreProvider, 3);
        balanceViewModelFactory = new BalanceViewModelFactory(loyaltySessionFactory, profileRepositoryFactory,
                dataStoreProvider, apiExceptionMapperProvider, resourceProvider);
        // The movies entry is a CompositeRepositoryFactory built over two loyalty API factories.
        ServiceBindingFactory moviesServiceFactory = new ServiceBindingFactory(loyaltyApiProvider, 2);
        UseCaseProviderFactory moviesUseCaseFactory = new UseCaseProviderFactory(loyaltyApiProvider, 1);
        moviesViewModelFactory = new CompositeRepositoryFactory(moviesServiceFactory, moviesUseCaseFactory,
                apiExceptionMapperProvider, resourceProvider, 1);

        // ViewModel factories keyed by their ViewModel class
        MapProviderFactory.Builder viewModelProviders = MapProviderFactory.builder(30);
        // Each map value is a provider, so putting an entry builds no view model. A view model is
        // created only when its provider's get() runs.
        viewModelProviders.put(HomeViewModel.class, homeViewModelFactory);
        viewModelProviders.put(CartViewModel.class, cartViewModelFactory);
        viewModelProviders.put(StoresViewModel.class, storesViewModelFactory);
        viewModelProviders.put(WalletCardsViewModel.class, walletCardsViewModelFactory);
        viewModelProviders.put(CardPointsViewModel.class, cardPointsViewModelFactory);
        viewModelProviders.put(TakeSurveyViewModel.class, takeSurveyViewModelFactory);
        viewModelProviders.put(FavoritesViewModel.class, favoritesViewModelFactory);
        viewModelProviders.put(ShopItemsViewModel.class, shopItemsViewModelFactory);
        viewModelProviders.put(ShopItemViewModel.class, shopItemViewModelFactory);
        viewModelProviders.put(ShopCategoriesViewModel.class, shopCategoriesViewModelFactory);
        viewModelProviders.put(EmployeeFormViewModel.class, employeeFormViewModelFactory);
        viewModelProviders.put(SplashViewModel.class, splashViewModelFactory);
        viewModelProviders.put(ItemsInCategoryViewModel.class, itemsInCategoryViewModelFactory);
        viewModelProviders.put(AboutViewModel.class, aboutViewModelFactory);
        viewModelProviders.put(PurchasePolicyViewModel.class, purchasePolicyViewModelFactory);
        viewModelProviders.put(LogoutViewModel.class, newsViewModelFactory);
        viewModelProviders.put(TermsViewModel.class, termsViewModelFactory);
        // Each call of this lambda creates a new NewsRepository over the shared loyalty API and
        // session.
        Provider<NewsRepository> newsRepositoryProvider = () -> new NewsRepository(loyaltyApiProvider.get(), userSessionProvider.get());
        // Every get() builds a fresh NewsViewModel with two mappers, and each mapper gets its own
        // NewsRepository because newsRepositoryProvider.get() runs twice. The raw Provider cast
        // lets the lambda into the map, and withBase is also handed the mapper and resource
        // providers.
        viewModelProviders.put(NewsViewModel.class, (Provider) () -> ProviderValuesKt.withBase(new NewsViewModel(apiExceptionMapperProvider.get(),
                new mapper.LiveTeamMapper(newsRepositoryProvider.get()), new mapper.LiveGameMapper(newsRepositoryProvider.get()), resourceProvider.get()), apiExceptionMapperProvider, resourceProvider));
        viewModelProviders.put(SettingsViewModel.class, settingsViewModelFactory);
        viewModelProviders.put(GiftOptionsViewModel.class, giftOptionsViewModelFactory);
        viewModelProviders.put(GiftBillingViewModel.class, giftBillingViewModelFactory);
        viewModelProviders.put(EventsViewModel.class, eventsViewModelFactory);
        viewModelProviders.put(OffersViewModel.class, offersViewModelFactory);
        viewModelProviders.put(MyBalanceViewModel.class, balanceViewModelFactory);
        viewModelProviders.put(EvdetroRegisterViewModel.class, evdetroViewModelFactory);
        viewModelProviders.put(AddCarViewModel.class, addCarViewModelFactory);
        viewModelProviders.put(CarInfoViewModel.class, carInfoViewModelFactory);
        viewModelProviders.put(SetCardViewModel.class, setCardViewModelFactory);
        viewModelProviders.put(MyProfileViewModel.class, myProfileViewModelFactory);
        viewModelProviders.put(MoviesViewModel.class, moviesViewModelFactory);
        // Each get() builds a new CheckoutViewModel with fresh order and basket use cases, both
        // over the one cached shop API.
        viewModelProviders.put(CheckoutViewModel.class, (Provider) () -> ProviderValuesKt.withBase(new CheckoutViewModel(
                new PlaceOrderUseCase2(shopApiProvider.get()), new GetBasketUseCase(shopApiProvider.get()),
                apiExceptionMapperProvider.get(), resourceProvider.get()), apiExceptionMapperProvider, resourceProvider));
        // OrdersHistoryViewModel takes only the error mapper in its constructor. resourceProvider
        // reaches it only through withBase.
        viewModelProviders.put(OrdersHistoryViewModel.class, (Provider) () -> ProviderValuesKt.withBase(new OrdersHistoryViewModel(
                new GetOrdersHistoryUseCase(shopApiProvider.get()), new CancelOrderUseCase(shopApiProvider.get()),
                apiExceptionMapperProvider.get()), apiExceptionMapperProvider, resourceProvider));
        // Once built, the map provider hands the collected entries to the ViewModelFactory wrapper
        // on the next line.
        MapProviderFactory viewModelMapProvider = viewModelProviders.build();
        // Cached, so every consumer shares one ViewModelFactory. Because its entries are still
        // providers, view models are created on demand and are not shared.
        viewModelFactoryProvider = DoubleCheck.provider(new MapperFactory(viewModelMapProvider, 6));
        dispatchingInjectorMapProvider = viewModelFactoryProvider;
        // The aliases come last because each one copies a field that must already be assigned.
        // Each alias shares its target's cache, so for example imageLoaderProvider.get() returns
        // the same relay as authResultProvider.get().
        imageLoaderProvider = authResultProvider;
        localeProvider = dataStoreProvider;
        analyticsProvider = apiExceptionMapperProvider;
        dataSourceProvider = loyaltyApiProvider;
        configProvider = userSessionProvider;
        phoneRepositoryProvider = profileHelperProvider;
        authRepositoryProvider = shopApiProvider;
        // A new repository on every get(), like the other unscoped bindings.
        movieProvider = () -> new NewsRepository(loyaltyApiProvider.get(), userSessionProvider.get());
        // resourceProvider's SingleCheck cache is shared under this name as well.
        schedulerProvider = resourceProvider;
    }

    @Override
    public final void inject(Object instance) {
        // The cast throws ClassCastException for anything other than an App, so this injector
        // serves only the application object.
        App app = (App) instance;
        // The injector is set first, and each call here builds a new DispatchingAndroidInjector
        // with a fresh map.
        DaggerApplication_MembersInjector.injectAndroidInjector(app, dispatchingAndroidInjector());
        // The fields below get cached objects, so repeated inject() calls hand the App the same
        // client, mapper, relay and data store.
        app.okHttpClient = apiClientProvider.get();
        app.okHttpClientNoCache = cacheClientProvider.get();
        // A new use case is created per inject() call, over the shared cached shop API.
        app.updateSettingsUseCase = new UpdateSettingsUseCase(shopApiProvider.get());
        app.appExceptionFactory = apiExceptionMapperProvider.get();
        app.settingsRelay = authResultProvider.get();
        app.dataStore = dataStoreProvider.get();
        // The Encryptor is built straight from the App rather than through a provider, so every
        // inject() call makes a new one.
        app.encryptor = new Encryptor(app);
    }

    /**
     * This delegates to dispatchingAndroidInjector(), so each call returns a separate injector
     * over a newly built map.
     */
    public final DispatchingAndroidInjector<Object> dispatchingActivityInjector() {
        return dispatchingAndroidInjector();
    }

    /**
     * Maps each screen class to its injector provider and wraps the map in a
     * DispatchingAndroidInjector. No result is cached, so each call repeats the full build.
     */
    public final DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
        // 65 matches the number of puts below. Guava uses it only to presize the builder.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(65);
        builder.put(SplashActivity.class, splashActivityInjectorFactory);
        builder.put(LoginActivity.class, loginActivityInjectorFactory);
        builder.put(VerificationActivity.class, verificationActivityInjectorFactory);
        builder.put(MoviesActivity.class, moviesActivityInjectorFactory);
        builder.put(MovieDetailsActivity.class, movieDetailsActivityInjectorFactory);
        builder.put(EventsActivity.class, eventsActivityInjectorFactory);
        builder.put(OffersActivity.class, offersActivityInjectorFactory);
        builder.put(MyAccountActivity.class, myAccountActivityInjectorFactory);
        builder.put(SetCardActivity.class, setCardActivityInjectorFactory);
        builder.put(EventDetailsActivity.class, eventDetailsActivityInjectorFactory);
        builder.put(NewProfileActivity.class, newProfileActivityInjectorFactory);
        builder.put(ChooseReceiverActivity.class, chooseReceiverActivityInjectorFactory);
        builder.put(ABCLiveActivity.class, abcLiveActivityInjectorFactory);
        builder.put(ABCLiveDetailsActivity.class, abcLiveDetailsActivityInjectorFactory);
        builder.put(EventsFragment.class, checkoutInjectorFactory);
        builder.put(SettingsFragment.class, settingsFragmentInjectorFactory);
        builder.put(MyProfileFragment.class, myProfileFragmentInjectorFactory);
        builder.put(MyBalanceFragment.class, dialogInjectorFactory);
        builder.put(AdFragment.class, webViewInjectorFactory);
        builder.put(WebViewActivity.class, webViewActivityInjectorFactory);
        builder.put(CheckinActivity.class, checkinActivityInjectorFactory);
        builder.put(PushActivity.class, pushActivityInjectorFactory);
        builder.put(EvdetroRegisterActivity.class, evdetroRegisterActivityInjectorFactory);
        builder.put(EvdetroAddCarActivity.class, evdetroAddCarActivityInjectorFactory);
        builder.put(EvdetroCarInfoActivity.class, evdetroCarInfoActivityInjectorFactory);
        builder.put(EvdetroMoreInfoActivity.class, evdetroMoreInfoActivityInjectorFactory);
        builder.put(EvdetroAddedCarActivity.class, evdetroAddedCarActivityInjectorFactory);
        builder.put(EvdetroAddCreditCardWebActivity.class, evdetroAddCreditCardWebActivityInjectorFactory);
        builder.put(SurveyActivity.class, surveyActivityInjectorFactory);
        builder.put(MainActivity.class, mainActivityInjectorFactory);
        builder.put(HomeFragment.class, homeFragmentInjectorFactory);
        builder.put(AccountFragment.class, accountFragmentInjectorFactory);
        builder.put(GiftCardFragment.class, giftCardFragmentInjectorFactory);
        builder.put(ShopFragment.class, shopFragmentInjectorFactory);
        builder.put(FavoritesFragment.class, favoritesFragmentInjectorFactory);
        builder.put(StoresFragment.class, storesFragmentInjectorFactory);
        builder.put(MyWalletParentFragment.class, myWalletParentFragmentInjectorFactory);
        builder.put(RewardsSectionFragment.class, rewardsSectionFragmentInjectorFactory);
        builder.put(CheckBalanceFragment.class, checkBalanceFragmentInjectorFactory);
        builder.put(TakeSurveyFragment.class, takeSurveyFragmentInjectorFactory);
        builder.put(TermsFragment.class, termsFragmentInjectorFactory);
        builder.put(AboutFragment.class, aboutFragmentInjectorFactory);
        builder.put(DirectoryFragment.class, directoryFragmentInjectorFactory);
        builder.put(CategoryFragment.class, categoryFragmentInjectorFactory);
        builder.put(SubcategoryFragment.class, subcategoryFragmentInjectorFactory);
        builder.put(ShopItemDetailsFragment.class, shopItemDetailsFragmentInjectorFactory);
        builder.put(CartFragment.class, cartFragmentInjectorFactory);
        builder.put(OrdersHistoryFragment.class, ordersHistoryFragmentInjectorFactory);
        builder.put(EmployeeFormActivity.class, employeeFormActivityInjectorFactory);
        builder.put(EmployeeFormFragment.class, employeeFormFragmentInjectorFactory);
        builder.put(ProfileActivity.class, profileActivityInjectorFactory);
        builder.put(SearchShopItemsFragment.class, searchShopItemsFragmentInjectorFactory);
        builder.put(StoreWebViewActivity.class, storeWebViewActivityInjectorFactory);
        builder.put(CheckoutWebViewActivity.class, checkoutWebViewActivityInjectorFactory);
        builder.put(WebViewTextFragment.class, webViewTextFragmentInjectorFactory);
        builder.put(PurchasePolicyFragment.class, purchasePolicyFragmentInjectorFactory);
        builder.put(PoliciesFragment.class, policiesFragmentInjectorFactory);
        builder.put(WizardActivity.class, wizardActivityInjectorFactory);
        builder.put(GiftTermsFragment.class, giftTermsFragmentInjectorFactory);
        builder.put(GiftPurchaseWebViewActivity.class, giftPurchaseWebViewActivityInjectorFactory);
        builder.put(CustomerSupportActivity.class, customerSupportActivityInjectorFactory);
        builder.put(CheckoutFragment.class, checkoutFragmentInjectorFactory);
        builder.put(ShopWebActivity.class, shopWebActivityInjectorFactory);
        builder.put(WebViewTextActivity.class, webViewTextActivityInjectorFactory);
        builder.put(GiftTermsActivity.class, giftTermsActivityInjectorFactory);
        // Guava's build() throws IllegalArgumentException if any class key was put twice, so every
        // screen class may appear only once above.
        ImmutableMap injectorFactories = builder.build();
        // The second, string-keyed map is empty, so a screen can be injected through the returned
        // injector only if its class is a key in injectorFactories.
        return DispatchingAndroidInjector_Factory.newInstance(injectorFactories, ImmutableMap.of());
    }
}
