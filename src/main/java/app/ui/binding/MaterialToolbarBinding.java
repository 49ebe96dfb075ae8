/*
 * Wraps a layout whose root is a MaterialToolbar; the toolbar is the only view held, and getRoot
 * returns it.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

public final class MaterialToolbarBinding implements ViewBinding {
    public final MaterialToolbar rootView;

    public MaterialToolbarBinding(MaterialToolbar rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
