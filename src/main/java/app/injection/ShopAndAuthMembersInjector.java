/*
 * Injects six screen types through one class, with the branch set by the caseIndex that
 * ShopAndAuthInjectorFactory passes in. Every branch casts the argument and sets androidInjector
 * from the shared AppComponent's dispatchingActivityInjector. LoginActivity and SurveyActivity
 * also get the same nine assignments used by the other full activity injectors, and the rest take
 * one or two extra values. The argument's type must match its case, or the cast throws
 * ClassCastException.
 */
package app.injection;

import com.ixvadex.abc.features.authentication.LoginActivity;
import com.ixvadex.abc.features.gift.GiftCardFragment;
import com.ixvadex.abc.features.shop.CheckoutWebViewActivity;
import com.ixvadex.abc.features.evdetro.EvdetroAddCarActivity;
import com.ixvadex.abc.features.survey.SurveyActivity;
import com.ixvadex.abc.features.terms.WebViewTextActivity;
import app.util.ProviderHelper;
import dagger.android.AndroidInjector;

public final class ShopAndAuthMembersInjector implements AndroidInjector {
    /**
     * Holds 0 to 4 for the named cases. A value of 5, or any other value, takes the
     * WebViewTextActivity default. No case here covers SearchShopItemsFragment, because the
     * factory hands that type to its own injector.
     */
    public final int caseIndex;
    public final AppComponent component;

    public ShopAndAuthMembersInjector(AppComponent appComponent, int i) {
        this.caseIndex = i;
        this.component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        switch (this.caseIndex) {
            case 0:
            		CheckoutWebViewActivity checkoutWebViewActivity = (CheckoutWebViewActivity) obj;
                checkoutWebViewActivity.androidInjector = this.component.dispatchingActivityInjector();
                checkoutWebViewActivity.session = this.component.configProvider.get();
                return;
            case 1:
            		GiftCardFragment giftCardFragment = (GiftCardFragment) obj;
                giftCardFragment.androidInjector = this.component.dispatchingActivityInjector();
                giftCardFragment.analyticsHandler = this.component.analyticsHandlerProvider.get();
                giftCardFragment.viewModelFactory = this.component.dispatchingInjectorMapProvider.get();
                return;
            case 2:
            		LoginActivity loginActivity = (LoginActivity) obj;
                loginActivity.androidInjector = this.component.dispatchingActivityInjector();
                loginActivity.apiService = this.component.dataSourceProvider.get();
                loginActivity.prefUtils = this.component.prefUtilsProvider.get();
                loginActivity.appExceptionFactory = this.component.analyticsProvider.get();
                loginActivity.dataStore = this.component.localeProvider.get();
                loginActivity.navigator = this.component.schedulerProvider.get();
                loginActivity.analytics = this.component.analyticsHandlerProvider.get();
                // ProviderHelper is handed the phoneUtilProvider itself, not a value from it.
                loginActivity.phoneNumberCache = ProviderHelper.phoneNumberCache(this.component.phoneUtilProvider);
                loginActivity.settingsRelay = this.component.imageLoaderProvider.get();
                // LoginActivity adds a crashlyticsProvider value and a phoneRepositoryProvider
                // value after the shared set, while SurveyActivity in case 4 stops before these.
                loginActivity.crashlyticsHandler = this.component.crashlyticsProvider.get();
                loginActivity.profileHelper = this.component.phoneRepositoryProvider.get();
                return;
            case 3:
            		EvdetroAddCarActivity evdetroAddCarActivity = (EvdetroAddCarActivity) obj;
                evdetroAddCarActivity.androidInjector = this.component.dispatchingActivityInjector();
                // Reached from factory index 4, which is offset by one because another injector
                // serves factory index 3.
                evdetroAddCarActivity.viewModelFactory = this.component.dispatchingInjectorMapProvider.get();
                return;
            case 4:
            		SurveyActivity surveyActivity = (SurveyActivity) obj;
                surveyActivity.androidInjector = this.component.dispatchingActivityInjector();
                surveyActivity.apiService = this.component.dataSourceProvider.get();
                surveyActivity.prefUtils = this.component.prefUtilsProvider.get();
                surveyActivity.appExceptionFactory = this.component.analyticsProvider.get();
                surveyActivity.dataStore = this.component.localeProvider.get();
                surveyActivity.navigator = this.component.schedulerProvider.get();
                surveyActivity.analytics = this.component.analyticsHandlerProvider.get();
                surveyActivity.phoneNumberCache = ProviderHelper.phoneNumberCache(this.component.phoneUtilProvider);
                surveyActivity.settingsRelay = this.component.imageLoaderProvider.get();
                return;
            // Reached for index 5 and for any out-of-range value.
            default:
            		WebViewTextActivity webViewTextActivity = (WebViewTextActivity) obj;
                webViewTextActivity.androidInjector = this.component.dispatchingActivityInjector();
                return;
        }
    }
}
