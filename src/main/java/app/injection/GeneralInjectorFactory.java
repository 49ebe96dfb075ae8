/*
 * Turns an index into a members injector for one screen. create casts the instance to that index's
 * screen class, then returns an injector: a dedicated one for the category and terms fragments,
 * PlainScreenInjector for the rewards section fragment, or MiscActivitiesMembersInjector with its
 * own sub-index for the activities. ActivityInjectorProvider, ContentInjectorProvider and
 * PageInjectorProvider pass 7, 6, 4, 8, 9, 2 and 1.
 */
package app.injection;

import app.rewards.RewardsSectionFragment;
import app.shop.CategoryFragment;
import com.ixvadex.abc.features.account.ProfileActivity;
import com.ixvadex.abc.features.events.EventsActivity;
import com.ixvadex.abc.features.gift.GiftTermsActivity;
import com.ixvadex.abc.features.help.WizardActivity;
import com.ixvadex.abc.features.movies.MovieDetailsActivity;
import com.ixvadex.abc.features.shop.support.CustomerSupportActivity;
import com.ixvadex.abc.features.terms.TermsFragment;
import com.ixvadex.abc.features.evdetro.EvdetroAddedCarActivity;
import dagger.android.AndroidInjector;

/**
 * Picks the members injector for one screen class by index; indexes 0 to 8 are explicit and any
 * other value falls to the WizardActivity branch.
 */
public final class GeneralInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;
    public final int index;

    /**
     * index is not validated; create's switch treats every unmatched value as the WizardActivity
     * case.
     */
    public GeneralInjectorFactory(AppComponent component, int index) {
        this.index = index;
        this.component = component;
    }

    /**
     * The getClass() calls exist for their casts, so a mismatched instance throws before an
     * injector is created. MiscActivitiesMembersInjector runs 0 to 6 over the activities here.
     */
    @Override public AndroidInjector create(Object instance) {
        switch (index) {
            case 0:
                ((CategoryFragment) instance).getClass();
                // CategoryFragmentInjector, like TermsMembersInjector and PlainScreenInjector,
                // takes only the component and no sub-index.
                return new CategoryFragmentInjector(component);
            case 1:
                ((CustomerSupportActivity) instance).getClass();
                // MiscActivitiesMembersInjector sub-indexes follow the case order: support 0,
                // events 1, gift terms 2, movie details 3, profile 4, added car 5.
                return new MiscActivitiesMembersInjector(component, 0);
            case 2:
                ((EventsActivity) instance).getClass();
                return new MiscActivitiesMembersInjector(component, 1);
            case 3:
                ((GiftTermsActivity) instance).getClass();
                return new MiscActivitiesMembersInjector(component, 2);
            case 4:
                ((MovieDetailsActivity) instance).getClass();
                return new MiscActivitiesMembersInjector(component, 3);
            case 5:
                ((RewardsSectionFragment) instance).getClass();
                return new PlainScreenInjector(component);
            case 6:
                ((ProfileActivity) instance).getClass();
                return new MiscActivitiesMembersInjector(component, 4);
            case 7:
                ((EvdetroAddedCarActivity) instance).getClass();
                return new MiscActivitiesMembersInjector(component, 5);
            case 8:
                ((TermsFragment) instance).getClass();
                return new TermsMembersInjector(component);
            default:
                ((WizardActivity) instance).getClass();
                // Sub-index 6 is the highest MiscActivitiesMembersInjector value used, so a new
                // activity case would need the next number.
                return new MiscActivitiesMembersInjector(component, 6);
        }
    }
}
