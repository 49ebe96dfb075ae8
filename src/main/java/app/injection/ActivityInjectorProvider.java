/*
 * Maps the index fixed at construction to a new injector factory, built on the component's inner
 * component with a sub-index chosen per case. Indexes 0 to 6 are explicit, and any other value,
 * negatives included, yields OffersScreenInjectorFactory index 5.
 */
package app.injection;

import javax.inject.Provider;

public final class ActivityInjectorProvider implements Provider<Object> {
    public final AppComponent component;
    public final int index;

    public ActivityInjectorProvider(AppComponent component, int i) {
        this.index = i;
        this.component = component;
    }

    @Override public Object get() {
        switch (index) {
            case 0:
                return new EventsAndGiftInjectorFactory(component.component, 1);
            case 1:
                return new OffersScreenInjectorFactory(component.component, 0);
            case 2:
                // GeneralInjectorFactory index 7 gives the EvdetroAddedCarActivity injector;
                // indexes 5 and 6 below pass 6 (ProfileActivity) and 4 (MovieDetailsActivity).
                return new GeneralInjectorFactory(component.component, 7);
            case 3:
                return new OffersScreenInjectorFactory(component.component, 3);
            case 4:
                return new AccountScreenInjectorFactory(component.component, 2);
            case 5:
                return new GeneralInjectorFactory(component.component, 6);
            case 6:
                return new GeneralInjectorFactory(component.component, 4);
            default:
                return new OffersScreenInjectorFactory(component.component, 5);
        }
    }
}
