/*
 * Performs field injection for eight screen types, choosing the branch by a caseIndex fixed at
 * construction and supplied by EventsAndGiftInjectorFactory. Each branch casts the argument, sets
 * androidInjector from the component's dispatchingActivityInjector, then pulls its other fields
 * from the shared AppComponent's providers. The three activities in cases 1 to 3 share the same
 * nine assignments. MainActivity also gets use cases that are built fresh on each injection. The
 * argument must match the branch's type, or the cast throws ClassCastException.
 */
package app.injection;

import com.ixvadex.abc.features.events.EventDetailsActivity;
import com.ixvadex.abc.features.gift.ChooseReceiverActivity;
import com.ixvadex.abc.features.gift.GiftPurchaseWebViewActivity;
import com.ixvadex.abc.features.home.MainActivity;
import com.ixvadex.abc.features.evdetro.EvdetroAddCreditCardWebActivity;
import com.ixvadex.abc.features.survey.TakeSurveyFragment;
import com.ixvadex.abc.features.terms.PoliciesFragment;
import com.ixvadex.abc.features.terms.WebViewTextFragment;
import app.shop2.CheckoutTokenUseCase;
import app.shop2.SubscribeEmailUseCase;
import app.di.FetchUseCase;
import app.util.ProviderHelper;
import dagger.android.AndroidInjector;

public final class EventsAndGiftMembersInjector implements AndroidInjector {
    /**
     * Values 0 to 6 pick a named case. Every other value, for example 7, falls to the
     * WebViewTextFragment branch.
     */
    public final int caseIndex;
    public final AppComponent component;

    public EventsAndGiftMembersInjector(AppComponent appComponent, int i) {
        this.caseIndex = i;
        this.component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        // Each case returns at once, so no branch runs into the next.
        switch (this.caseIndex) {
            case 0:
            		ChooseReceiverActivity chooseReceiverActivity = (ChooseReceiverActivity) obj;
                chooseReceiverActivity.androidInjector = this.component.dispatchingActivityInjector();
                chooseReceiverActivity.session = this.component.configProvider.get();
                chooseReceiverActivity.profileHelper = this.component.phoneRepositoryProvider.get();
                chooseReceiverActivity.phoneNumberUtil = this.component.phoneUtilProvider.get();
                chooseReceiverActivity.loyaltyApi = this.component.loyaltyApiProvider.get();
                chooseReceiverActivity.analytics = this.component.localeProvider.get();
                return;
            case 1:
            		// Cases 1, 2 and 3 assign the same nine fields in the same order, so changing
            		// that shared set means editing each branch.
            		EventDetailsActivity eventDetailsActivity = (EventDetailsActivity) obj;
                eventDetailsActivity.androidInjector = this.component.dispatchingActivityInjector();
                eventDetailsActivity.apiService = this.component.dataSourceProvider.get();
                eventDetailsActivity.prefUtils = this.component.prefUtilsProvider.get();
                eventDetailsActivity.appExceptionFactory = this.component.analyticsProvider.get();
                eventDetailsActivity.dataStore = this.component.localeProvider.get();
                eventDetailsActivity.navigator = this.component.schedulerProvider.get();
                eventDetailsActivity.analytics = this.component.analyticsHandlerProvider.get();
                // ProviderHelper is handed the phoneUtilProvider itself, not a value from it, so
                // that helper decides when a value is produced.
                eventDetailsActivity.phoneNumberCache = ProviderHelper.phoneNumberCache(this.component.phoneUtilProvider);
                eventDetailsActivity.settingsRelay = this.component.imageLoaderProvider.get();
                return;
            case 2:
            		GiftPurchaseWebViewActivity giftPurchaseWebViewActivity = (GiftPurchaseWebViewActivity) obj;
                giftPurchaseWebViewActivity.androidInjector = this.component.dispatchingActivityInjector();
                giftPurchaseWebViewActivity.apiService = this.component.dataSourceProvider.get();
                giftPurchaseWebViewActivity.prefUtils = this.component.prefUtilsProvider.get();
                giftPurchaseWebViewActivity.appExceptionFactory = this.component.analyticsProvider.get();
                giftPurchaseWebViewActivity.dataStore = this.component.localeProvider.get();
                giftPurchaseWebViewActivity.navigator = this.component.schedulerProvider.get();
                giftPurchaseWebViewActivity.analytics = this.component.analyticsHandlerProvider.get();
                giftPurchaseWebViewActivity.phoneNumberCache = ProviderHelper.phoneNumberCache(this.component.phoneUtilProvider);
                giftPurchaseWebViewActivity.settingsRelay = this.component.imageLoaderProvider.get();
                return;
            case 3:
            		MainActivity mainActivity = (MainActivity) obj;
                mainActivity.androidInjector = this.component.dispatchingActivityInjector();
                mainActivity.apiService = this.component.dataSourceProvider.get();
                mainActivity.prefUtils = this.component.prefUtilsProvider.get();
                mainActivity.appExceptionFactory = this.component.analyticsProvider.get();
                mainActivity.dataStore = this.component.localeProvider.get();
                mainActivity.navigator = this.component.schedulerProvider.get();
                mainActivity.analytics = this.component.analyticsHandlerProvider.get();
                mainActivity.phoneNumberCache = ProviderHelper.phoneNumberCache(this.component.phoneUtilProvider);
                mainActivity.settingsRelay = this.component.imageLoaderProvider.get();
                // Three use cases are created with new on every inject call, and each calls
                // authRepositoryProvider.get() separately. Whether they share one repository
                // depends on how that provider is scoped.
                mainActivity.getCustomerTokenUseCase = new CheckoutTokenUseCase(this.component.authRepositoryProvider.get(), this.component.configProvider.get(), this.component.localeProvider.get());
                mainActivity.setCustomerEmailUseCase = new SubscribeEmailUseCase(this.component.authRepositoryProvider.get(), this.component.localeProvider.get());
                mainActivity.getFeatureUseCase = new FetchUseCase(this.component.authRepositoryProvider.get());
                // The session value comes from its own configProvider.get() call, separate from
                // the one passed to CheckoutTokenUseCase above.
                mainActivity.session = this.component.configProvider.get();
                return;
            case 4:
            		PoliciesFragment policiesFragment = (PoliciesFragment) obj;
                policiesFragment.androidInjector = this.component.dispatchingActivityInjector();
                policiesFragment.analytics = this.component.analyticsHandlerProvider.get();
                return;
            case 5:
            		((EvdetroAddCreditCardWebActivity) obj).androidInjector = this.component.dispatchingActivityInjector();
                return;
            case 6:
            		TakeSurveyFragment takeSurveyFragment = (TakeSurveyFragment) obj;
                takeSurveyFragment.androidInjector = this.component.dispatchingActivityInjector();
                takeSurveyFragment.analytics = this.component.analyticsHandlerProvider.get();
                // The viewModelFactory comes from dispatchingInjectorMapProvider, the same source
                // the single-fragment injectors use.
                takeSurveyFragment.viewModelFactory = this.component.dispatchingInjectorMapProvider.get();
                return;
            // Reached for index 7 and for any index outside 0 to 6.
            default:
            		((WebViewTextFragment) obj).androidInjector = this.component.dispatchingActivityInjector();
                return;
        }
    }
}
