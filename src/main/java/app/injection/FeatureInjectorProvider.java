/*
 * Builds a fresh injector factory on each get call, choosing the class and sub-index from the
 * index given at construction. Four factory classes appear, and every index outside 0 to 5 lands
 * on WebAndPushInjectorFactory index 1.
 */
package app.injection;

import javax.inject.Provider;

public final class FeatureInjectorProvider implements Provider<Object> {
    public final AppComponent component;
    public final int index;

    public FeatureInjectorProvider(AppComponent component, int i) {
        this.index = i;
        this.component = component;
    }

    @Override public Object get() {
        switch (index) {
            case 0:
                return new DetailsScreenInjectorFactory(component.component, 0);
            case 1:
                // WebAndPushInjectorFactory sub-indexes 0 and 1 both come from this provider, at
                // index 1 and in the default.
                return new WebAndPushInjectorFactory(component.component, 0);
            case 2:
                return new EventsAndGiftInjectorFactory(component.component, 3);
            case 3:
                return new WalletScreenInjectorFactory(component.component, 1);
            case 4:
                return new DetailsScreenInjectorFactory(component.component, 1);
            case 5:
                return new EventsAndGiftInjectorFactory(component.component, 7);
            default:
                return new WebAndPushInjectorFactory(component.component, 1);
        }
    }
}
