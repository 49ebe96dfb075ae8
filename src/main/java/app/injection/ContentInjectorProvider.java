/*
 * Maps the construction-time index to a new injector factory on the component's inner component.
 * Indexes 0 to 5 are explicit, and each get call builds a fresh factory.
 */
package app.injection;

import javax.inject.Provider;

public final class ContentInjectorProvider implements Provider<Object> {
    public final AppComponent component;
    public final int index;

    public ContentInjectorProvider(AppComponent component, int i) {
        this.index = i;
        this.component = component;
    }

    @Override public Object get() {
        switch (index) {
            case 0:
                return new DetailsScreenInjectorFactory(component.component, 2);
            case 1:
                // Index 9 falls to the default branch of AccountScreenInjectorFactory, the
                // EvdetroCarInfoActivity case.
                return new AccountScreenInjectorFactory(component.component, 9);
            case 2:
                return new ShopAndAuthInjectorFactory(component.component, 1);
            case 3:
                // GeneralInjectorFactory index 8 gives the TermsFragment injector.
                return new GeneralInjectorFactory(component.component, 8);
            case 4:
                return new AccountScreenInjectorFactory(component.component, 5);
            case 5:
                // Index 9 is past GeneralInjectorFactory's explicit cases, so this yields the
                // WizardActivity injector.
                return new GeneralInjectorFactory(component.component, 9);
            // Indexes 6 and above, and negatives, give GeneralInjectorFactory index 2, the
            // EventsActivity injector.
            default:
                return new GeneralInjectorFactory(component.component, 2);
        }
    }
}
