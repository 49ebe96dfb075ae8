/*
 * Maps a construction-time index to a new injector factory built on the component's inner
 * component, with a sub-index chosen per case. Indexes 0 to 5 are explicit, and any other value
 * yields ShopAndAuthInjectorFactory index 6.
 */
package app.injection;

import javax.inject.Provider;

public final class ModuleInjectorProvider implements Provider<Object> {
    public final AppComponent component;
    public final int index;

    public ModuleInjectorProvider(AppComponent component, int i) {
        this.index = i;
        this.component = component;
    }

    @Override public Object get() {
        switch (index) {
            case 0:
                // AccountScreenInjectorFactory is reached twice: with sub-index 3 here and 7 at
                // index 5.
                return new AccountScreenInjectorFactory(component.component, 3);
            case 1:
                return new ScreenInjectorFactory(component.component, 5);
            case 2:
                return new OffersScreenInjectorFactory(component.component, 4);
            case 3:
                return new WalletScreenInjectorFactory(component.component, 5);
            case 4:
                return new ScreenInjectorFactory(component.component, 3);
            case 5:
                return new AccountScreenInjectorFactory(component.component, 7);
            default:
                return new ShopAndAuthInjectorFactory(component.component, 6);
        }
    }
}
