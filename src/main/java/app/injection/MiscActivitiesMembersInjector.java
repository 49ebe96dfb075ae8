/*
 * Injects seven activity types, with the branch fixed by a caseIndex given at construction. Four
 * cases set only androidInjector. MovieDetailsActivity gets the full nine-field activity set plus
 * gson and viewModelFactory, and two other activities get one extra provider value each. Callers
 * must pass an index that matches the instance type, or the cast throws ClassCastException.
 */
package app.injection;

import com.ixvadex.abc.features.account.ProfileActivity;
import com.ixvadex.abc.features.events.EventsActivity;
import com.ixvadex.abc.features.gift.GiftTermsActivity;
import com.ixvadex.abc.features.help.WizardActivity;
import com.ixvadex.abc.features.movies.MovieDetailsActivity;
import com.ixvadex.abc.features.shop.support.CustomerSupportActivity;
import com.ixvadex.abc.features.evdetro.EvdetroAddedCarActivity;
import app.util.ProviderHelper;
import dagger.android.AndroidInjector;

public final class MiscActivitiesMembersInjector implements AndroidInjector {
    /**
     * Values 0 to 5 pick named cases. Any other value, for example 6 or -1, takes the
     * WizardActivity branch.
     */
    public final int caseIndex;
    public final AppComponent component;

    public MiscActivitiesMembersInjector(AppComponent appComponent, int i) {
        this.caseIndex = i;
        this.component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        switch (this.caseIndex) {
            case 0:
            		((CustomerSupportActivity) obj).androidInjector = this.component.dispatchingActivityInjector();
                return;
            case 1:
            		((EventsActivity) obj).androidInjector = this.component.dispatchingActivityInjector();
                return;
            case 2:
            		((GiftTermsActivity) obj).androidInjector = this.component.dispatchingActivityInjector();
                return;
            case 3:
            		// MovieDetailsActivity gets the same nine assignments as the activities in
            		// EventsAndGiftMembersInjector cases 1 to 3, then two more.
            		MovieDetailsActivity movieDetailsActivity = (MovieDetailsActivity) obj;
                movieDetailsActivity.androidInjector = this.component.dispatchingActivityInjector();
                movieDetailsActivity.apiService = this.component.dataSourceProvider.get();
                movieDetailsActivity.prefUtils = this.component.prefUtilsProvider.get();
                movieDetailsActivity.appExceptionFactory = this.component.analyticsProvider.get();
                movieDetailsActivity.dataStore = this.component.localeProvider.get();
                movieDetailsActivity.navigator = this.component.schedulerProvider.get();
                movieDetailsActivity.analytics = this.component.analyticsHandlerProvider.get();
                // ProviderHelper receives the phoneUtilProvider itself rather than a resolved
                // value.
                movieDetailsActivity.phoneNumberCache = ProviderHelper.phoneNumberCache(this.component.phoneUtilProvider);
                movieDetailsActivity.settingsRelay = this.component.imageLoaderProvider.get();
                movieDetailsActivity.gson = this.component.gsonProvider.get();
                movieDetailsActivity.viewModelFactory = this.component.dispatchingInjectorMapProvider.get();
                return;
            case 4:
            		((ProfileActivity) obj).androidInjector = this.component.dispatchingActivityInjector();
                return;
            case 5:
            		EvdetroAddedCarActivity evdetroAddedCarActivity = (EvdetroAddedCarActivity) obj;
                evdetroAddedCarActivity.androidInjector = this.component.dispatchingActivityInjector();
                evdetroAddedCarActivity.dataStore = this.component.localeProvider.get();
                return;
            default:
            		WizardActivity wizardActivity = (WizardActivity) obj;
                wizardActivity.androidInjector = this.component.dispatchingActivityInjector();
                wizardActivity.prefUtils = this.component.prefUtilsProvider.get();
                return;
        }
    }
}
