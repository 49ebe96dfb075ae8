/*
 * Injects one of two activity types, chosen by a caseIndex set at construction. Index 0 means
 * StoreWebViewActivity, which gets only androidInjector. Every other value means
 * VerificationActivity, which gets the nine assignments shared with the other full activity
 * injectors, a newly built CheckoutTokenUseCase, and three more provider values.
 */
package app.injection;

import com.ixvadex.abc.features.authentication.VerificationActivity;
import com.ixvadex.abc.features.stores.StoreWebViewActivity;
import app.shop2.CheckoutTokenUseCase;
import app.util.ProviderHelper;
import dagger.android.AndroidInjector;

public final class StoreAndVerificationMembersInjector implements AndroidInjector {
    public final int caseIndex;
    public final AppComponent component;

    public StoreAndVerificationMembersInjector(AppComponent appComponent, int i) {
        this.caseIndex = i;
        this.component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        // Only 0 is tested, so 1, 2 and -1 all reach the VerificationActivity branch.
        switch (this.caseIndex) {
            case 0:
                ((StoreWebViewActivity) obj).androidInjector = this.component.dispatchingActivityInjector();
                return;
            default:
                // A StoreWebViewActivity passed with a nonzero index throws ClassCastException
                // here.
                VerificationActivity verificationActivity = (VerificationActivity) obj;
                verificationActivity.androidInjector = this.component.dispatchingActivityInjector();
                verificationActivity.apiService = this.component.dataSourceProvider.get();
                verificationActivity.prefUtils = this.component.prefUtilsProvider.get();
                verificationActivity.appExceptionFactory = this.component.analyticsProvider.get();
                verificationActivity.dataStore = this.component.localeProvider.get();
                verificationActivity.navigator = this.component.schedulerProvider.get();
                verificationActivity.analytics = this.component.analyticsHandlerProvider.get();
                verificationActivity.phoneNumberCache = ProviderHelper.phoneNumberCache(this.component.phoneUtilProvider);
                verificationActivity.settingsRelay = this.component.imageLoaderProvider.get();
                // A new CheckoutTokenUseCase is built on every inject. Its config value comes from
                // a configProvider.get() call separate from the one that sets session on the next
                // line.
                verificationActivity.getCustomerToken = new CheckoutTokenUseCase(this.component.authRepositoryProvider.get(), this.component.configProvider.get(), this.component.localeProvider.get());
                verificationActivity.session = this.component.configProvider.get();
                verificationActivity.crashlyticsHandler = this.component.crashlyticsProvider.get();
                verificationActivity.profileHelper = this.component.phoneRepositoryProvider.get();
                return;
        }
    }
}
