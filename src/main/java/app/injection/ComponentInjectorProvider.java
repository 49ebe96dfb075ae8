/*
 * Returns a new injector factory each time get is called, with the class and sub-index picked by
 * the index given at construction and bound to the component's inner component.
 */
package app.injection;

import javax.inject.Provider;

public final class ComponentInjectorProvider implements Provider<Object> {
    public final AppComponent component;
    public final int index;

    public ComponentInjectorProvider(AppComponent component, int i) {
        this.index = i;
        this.component = component;
    }

    /**
     * Any index above 5, or below 0, returns the OffersActivity factory, OffersScreenInjectorFactory
     * index 6.
     */
    @Override public Object get() {
        // Nothing is cached, so every call allocates a separate factory object.
        switch (index) {
            case 0:
                return new ScreenInjectorFactory(component.component, 2);
            case 1:
                return new OffersScreenInjectorFactory(component.component, 7);
            case 2:
                return new WalletScreenInjectorFactory(component.component, 3);
            case 3:
                return new WalletScreenInjectorFactory(component.component, 0);
            case 4:
                return new ScreenInjectorFactory(component.component, 1);
            case 5:
                return new AccountScreenInjectorFactory(component.component, 4);
            default:
                return new OffersScreenInjectorFactory(component.component, 6);
        }
    }
}
