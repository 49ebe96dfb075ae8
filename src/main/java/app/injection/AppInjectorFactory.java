/*
 * Builds the root AppComponent from the App instance passed to create.
 */
package app.injection;

import com.ixvadex.abc.App;
import dagger.android.AndroidInjector;

public final class AppInjectorFactory extends InjectorFactory {
    @Override
    public final AndroidInjector<App> create(Object obj) {
        App app = (App) obj;
        // A null argument fails here with NullPointerException before the component is built.
        app.getClass();
        return new AppComponent(app);
    }
}
