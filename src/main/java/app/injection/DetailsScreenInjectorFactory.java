/*
 * Creates the injector for one of five screens from an index fixed at construction. create casts
 * the argument to the expected type and calls getClass() on it, so null throws
 * NullPointerException and a wrong type throws ClassCastException before an injector is built.
 * Indexes 0 and 3 share DetailsMembersInjector, as its 0 and 1; the others use dedicated
 * injectors.
 */
package app.injection;

import com.ixvadex.abc.features.account.MyProfileFragment;
import com.ixvadex.abc.features.launch.SplashActivity;
import com.ixvadex.abc.features.life.ABCLiveDetailsActivity;
import com.ixvadex.abc.features.settings.SettingsFragment;
import com.ixvadex.abc.features.shop.CartFragment;
import dagger.android.AndroidInjector;
import splash.SplashActivityInjector;

public final class DetailsScreenInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;
    public final int index;

    public DetailsScreenInjectorFactory(AppComponent component, int index) {
        this.index = index;
        this.component = component;
    }

    @Override public AndroidInjector create(Object instance) {
        switch (index) {
            case 0:
                ((ABCLiveDetailsActivity) instance).getClass();
                return new DetailsMembersInjector(component, 0);
            case 1:
                ((CartFragment) instance).getClass();
                return new CartFragmentInjector(component);
            case 2:
                ((MyProfileFragment) instance).getClass();
                return new MyProfileFragmentInjector(component);
            case 3:
                ((SettingsFragment) instance).getClass();
                return new DetailsMembersInjector(component, 1);
            // Any index outside 0 to 3 goes to SplashActivity, whose injector comes from the
            // splash package.
            default:
                ((SplashActivity) instance).getClass();
                return new SplashActivityInjector(component);
        }
    }
}
