/*
 * A provider that builds a new injector factory on every get(). The index fixed at construction
 * picks the factory type and its kind number, and the factory receives the component's inner
 * component.
 */
package app.injection;

import javax.inject.Provider;

public final class ScreenInjectorProvider implements Provider<Object> {
    public final AppComponent component;
    public final int index;

    public ScreenInjectorProvider(AppComponent component, int i) {
        this.index = i;
        this.component = component;
    }

    @Override public Object get() {
        // Indices 0 to 6 are mapped, and any other index, including a negative one, takes the
        // default. Indices 2 and 6 give the same type but with different kinds (5 and 2), so the
        // type and kind together tell them apart.
        switch (index) {
            case 0:
                return new AccountScreenInjectorFactory(component.component, 6);
            case 1:
                return new DetailsScreenInjectorFactory(component.component, 4);
            case 2:
                return new EventsAndGiftInjectorFactory(component.component, 5);
            case 3:
                return new WebAndPushInjectorFactory(component.component, 2);
            case 4:
                return new GeneralInjectorFactory(component.component, 0);
            case 5:
                return new ShopAndAuthInjectorFactory(component.component, 3);
            case 6:
                return new EventsAndGiftInjectorFactory(component.component, 2);
            default:
                return new ScreenInjectorFactory(component.component, 4);
        }
    }
}
