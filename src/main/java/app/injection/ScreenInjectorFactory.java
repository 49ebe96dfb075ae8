package app.injection;

import com.ixvadex.abc.features.card.SetCardActivity;
import com.ixvadex.abc.features.history.OrdersHistoryFragment;
import com.ixvadex.abc.features.life.ABCLiveActivity;
import com.ixvadex.abc.features.login.EmployeeFormFragment;
import com.ixvadex.abc.features.evdetro.EvdetroRegisterActivity;
import app.balance.MyBalanceFragment;
import dagger.android.AndroidInjector;

/**
 * Picks the members injector for one screen class by index; indexes 0 to 4 are explicit and every
 * other value, negative ones included, falls to the EvdetroRegisterActivity branch.
 */
public final class ScreenInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;
    public final int index;

    public ScreenInjectorFactory(AppComponent component, int index) {
        this.index = index;
        this.component = component;
    }

    /**
     * Each getClass() call is there for its cast, so a wrong instance type fails here with
     * ClassCastException before any injector is built.
     */
    @Override public AndroidInjector create(Object instance) {
        switch (index) {
            case 0:
                ((ABCLiveActivity) instance).getClass();
                // The second argument must match the case order in ActivityMembersInjector.inject:
                // 0 live, 1 balance, 2 card, 3 or more Evdetro register.
                return new ActivityMembersInjector(component, 0);
            case 1:
                ((EmployeeFormFragment) instance).getClass();
                return new EmployeeFormFragmentInjector(component);
            case 2:
                ((MyBalanceFragment) instance).getClass();
                return new ActivityMembersInjector(component, 1);
            case 3:
                ((OrdersHistoryFragment) instance).getClass();
                return new OrdersHistoryFragmentInjector(component);
            case 4:
                ((SetCardActivity) instance).getClass();
                return new ActivityMembersInjector(component, 2);
            default:
                ((EvdetroRegisterActivity) instance).getClass();
                return new ActivityMembersInjector(component, 3);
        }
    }
}
