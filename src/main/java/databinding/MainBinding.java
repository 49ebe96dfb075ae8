/*
 * Holds typed references to the main layout's views so callers reach them without repeated
 * lookups. Both inflate overloads end in bind, which finds the toolbar, bottom navigation and
 * navigation view under the root and builds the binding. A layout lacking any of the three makes
 * bind throw rather than return a partial binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.ixvadex.abc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/main.xml: a DrawerLayout root with toolbar, bottomNavigationView, navigationView.
 */
public final class MainBinding implements ViewBinding {
    public final DrawerLayout rootView;
    public final Toolbar toolbar;
    public final BottomNavigationView bottomNavigationView;
    public final NavigationView navigationView;
    /**
     * Same object as rootView: bind passes the cast root for both, so the drawer can be driven
     * through either field.
     */
    public final DrawerLayout drawerLayout;

    public MainBinding(DrawerLayout rootView, Toolbar toolbar, BottomNavigationView bottomNavigationView, NavigationView navigationView, DrawerLayout drawerLayout) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.bottomNavigationView = bottomNavigationView;
        this.navigationView = navigationView;
        this.drawerLayout = drawerLayout;
    }

    @Override
    public DrawerLayout getRoot() {
        return this.rootView;
    }

    public static MainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then adds the root to the parent only when asked.
     */
    public static MainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater give the root layout params suited to that
        // parent without adding it; parent must be non-null when attachToParent is true, since
        // addView is called on it.
        View root = inflater.inflate(R.layout.main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every bound view; the first one missing is named in the exception.
     */
    public static MainBinding bind(View rootView) {
        // Reassigned before each lookup; after a break it still holds the failed id, e.g. a
        // missing navigationView leaves R.id.navigationView here.
        int id;
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.bottomNavigationView;
            BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigationView == null) {
                break missingId;
            }
            id = R.id.navigationView;
            NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
            if (navigationView == null) {
                break missingId;
            }
            // A root that is not a DrawerLayout fails here with ClassCastException rather than the
            // missing-view message.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;
            return new MainBinding((DrawerLayout) rootView, toolbar, bottomNavigationView, navigationView, drawerLayout);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
