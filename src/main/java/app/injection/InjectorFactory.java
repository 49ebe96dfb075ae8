package app.injection;

import dagger.android.AndroidInjector;

/**
 * Base of the root injector factory: builds the component for the given App.
 */
public abstract class InjectorFactory implements AndroidInjector.Factory {
    /**
     * Redeclared abstract so every subclass must supply create.
     */
    @Override
    public abstract AndroidInjector create(Object instance);
}
