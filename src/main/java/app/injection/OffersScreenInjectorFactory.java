/*
 * Creates the members injector for one of nine screens from an index fixed at construction. create
 * casts the argument to the screen type for the index and calls getClass(), so a null screen
 * throws NullPointerException and a wrong type throws ClassCastException before an injector
 * exists. Five of the nine share OffersMembersInjector, numbered 0 to 4 in the order they appear
 * here; the other four get their own injector classes.
 */
package app.injection;

import com.ixvadex.abc.features.account.MyAccountActivity;
import com.ixvadex.abc.features.events.OffersActivity;
import com.ixvadex.abc.features.favorites.FavoritesFragment;
import com.ixvadex.abc.features.home.HomeFragment;
import com.ixvadex.abc.features.login.EmployeeFormActivity;
import com.ixvadex.abc.features.shop.CheckoutFragment;
import com.ixvadex.abc.features.shop.SubcategoryFragment;
import com.ixvadex.abc.features.evdetro.EvdetroMoreInfoActivity;
import app.ads2.AdFragment;
import dagger.android.AndroidInjector;

public final class OffersScreenInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;
    public final int index;

    public OffersScreenInjectorFactory(AppComponent component, int index) {
        this.index = index;
        this.component = component;
    }

    @Override public AndroidInjector create(Object instance) {
        switch (index) {
            case 0:
                ((AdFragment) instance).getClass();
                return new OffersMembersInjector(component, 0);
            case 1:
                ((CheckoutFragment) instance).getClass();
                return new CheckoutFragmentInjector(component);
            case 2:
                ((EmployeeFormActivity) instance).getClass();
                return new OffersMembersInjector(component, 1);
            case 3:
                ((FavoritesFragment) instance).getClass();
                return new FavoritesFragmentInjector(component);
            case 4:
                ((HomeFragment) instance).getClass();
                return new HomeFragmentInjector(component);
            case 5:
                ((MyAccountActivity) instance).getClass();
                return new OffersMembersInjector(component, 2);
            case 6:
                ((OffersActivity) instance).getClass();
                return new OffersMembersInjector(component, 3);
            case 7:
                ((EvdetroMoreInfoActivity) instance).getClass();
                return new OffersMembersInjector(component, 4);
            // Every index outside 0 to 7, negative ones included, lands here, so
            // SubcategoryFragment is the fallback type. SubcategoryMembersInjector takes no index.
            default:
                ((SubcategoryFragment) instance).getClass();
                return new SubcategoryMembersInjector(component);
        }
    }
}
