/*
 * Creates the members injector for one of ten screen types, selected by an index fixed at
 * construction. create first casts the given screen to the type for that index and calls
 * getClass() on it. A null argument therefore throws NullPointerException and a wrong type throws
 * ClassCastException before any injector exists. Seven screen types share AccountMembersInjector,
 * which uses its own numbering, and three get a dedicated injector class.
 */
package app.injection;

import com.ixvadex.abc.features.account.AccountFragment;
import com.ixvadex.abc.features.authentication.NewProfileActivity;
import com.ixvadex.abc.features.checkin.CheckinActivity;
import com.ixvadex.abc.features.gift.GiftTermsFragment;
import com.ixvadex.abc.features.movies.MoviesActivity;
import com.ixvadex.abc.features.shop.PurchasePolicyFragment;
import com.ixvadex.abc.features.shop.ShopItemDetailsFragment;
import com.ixvadex.abc.features.evdetro.EvdetroCarInfoActivity;
import com.ixvadex.abc.features.stores.DirectoryFragment;
import app.ui2.EventsFragment;
import dagger.android.AndroidInjector;

/**
 * Indexes 0 to 8 are explicit; any other value is treated as EvdetroCarInfoActivity.
 */
public final class AccountScreenInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;
    /**
     * Changing the case order below means changing the numbers passed to AccountMembersInjector to
     * match its switch.
     */
    public final int index;

    public AccountScreenInjectorFactory(AppComponent component, int index) {
        this.index = index;
        this.component = component;
    }

    @Override public AndroidInjector create(Object instance) {
        switch (index) {
            // The indexes passed to AccountMembersInjector do not follow this switch. Cases 3, 7
            // and 8 use other injectors, so case 4 maps to 3, 5 to 4, 6 to 5, and the default to
            // 6, which that class's default branch handles.
            case 0:
                ((AccountFragment) instance).getClass();
                return new AccountMembersInjector(component, 0);
            case 1:
                ((CheckinActivity) instance).getClass();
                return new AccountMembersInjector(component, 1);
            case 2:
                ((DirectoryFragment) instance).getClass();
                return new AccountMembersInjector(component, 2);
            case 3:
                ((EventsFragment) instance).getClass();
                return new EventsFragmentInjector(component);
            case 4:
                ((GiftTermsFragment) instance).getClass();
                return new AccountMembersInjector(component, 3);
            case 5:
                ((MoviesActivity) instance).getClass();
                return new AccountMembersInjector(component, 4);
            case 6:
                ((NewProfileActivity) instance).getClass();
                return new AccountMembersInjector(component, 5);
            case 7:
                ((PurchasePolicyFragment) instance).getClass();
                return new PurchasePolicyFragmentInjector(component);
            case 8:
                ((ShopItemDetailsFragment) instance).getClass();
                return new ShopItemDetailsFragmentInjector(component);
            default:
                ((EvdetroCarInfoActivity) instance).getClass();
                return new AccountMembersInjector(component, 6);
        }
    }
}
