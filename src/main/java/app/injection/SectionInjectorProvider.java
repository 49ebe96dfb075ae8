/*
 * The index stored at construction picks which injector factory get() creates and with which kind
 * number. Each call creates a fresh instance from the component's inner component.
 */
package app.injection;

import javax.inject.Provider;

public final class SectionInjectorProvider implements Provider<Object> {
    public final AppComponent component;
    public final int index;

    public SectionInjectorProvider(AppComponent component, int i) {
        this.index = i;
        this.component = component;
    }

    @Override public Object get() {
        // Only 0 to 5 have their own case, so any other index builds GeneralInjectorFactory with
        // kind 3. Cases 3 and 5 both give EventsAndGiftInjectorFactory, told apart only by kind 6
        // versus 4.
        switch (index) {
            case 0:
                return new DetailsScreenInjectorFactory(component.component, 3);
            case 1:
                return new ShopAndAuthInjectorFactory(component.component, 4);
            case 2:
                return new AccountScreenInjectorFactory(component.component, 0);
            case 3:
                return new EventsAndGiftInjectorFactory(component.component, 6);
            case 4:
                return new OffersScreenInjectorFactory(component.component, 2);
            case 5:
                return new EventsAndGiftInjectorFactory(component.component, 4);
            default:
                return new GeneralInjectorFactory(component.component, 3);
        }
    }
}
