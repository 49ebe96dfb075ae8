/*
 * Maps the construction-time index to a new injector factory from one of five classes, each bound
 * to the component's inner component. Every get call allocates a fresh factory.
 */
package app.injection;

import javax.inject.Provider;

public final class PageInjectorProvider implements Provider<Object> {
    public final AppComponent component;
    public final int index;

    public PageInjectorProvider(AppComponent component, int i) {
        this.index = i;
        this.component = component;
    }

    @Override public Object get() {
        switch (index) {
            case 0:
                return new EventsAndGiftInjectorFactory(component.component, 0);
            case 1:
                return new WebAndPushInjectorFactory(component.component, 3);
            case 2:
                return new ShopAndAuthInjectorFactory(component.component, 5);
            case 3:
                return new WalletScreenInjectorFactory(component.component, 2);
            case 4:
                return new OffersScreenInjectorFactory(component.component, 8);
            case 5:
                return new WalletScreenInjectorFactory(component.component, 4);
            default:
                // The default gives GeneralInjectorFactory index 1, whose create casts to
                // CustomerSupportActivity and returns MiscActivitiesMembersInjector sub-index 0.
                return new GeneralInjectorFactory(component.component, 1);
        }
    }
}
