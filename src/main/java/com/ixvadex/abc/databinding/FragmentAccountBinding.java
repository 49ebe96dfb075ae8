/*
 * Holds the tab strip and pager of the account fragment layout as typed fields over its
 * LinearLayout root. Inflation and binding are split, so an already inflated view can also be
 * wrapped by calling bind directly. Each binding is created once per inflation and never changes
 * its fields.
 */
package com.ixvadex.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.ixvadex.abc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/fragment_account.xml: a LinearLayout root with tabs, pager.
 */
public final class FragmentAccountBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TabLayout tabs;
    public final ViewPager pager;

    public FragmentAccountBinding(LinearLayout rootView, TabLayout tabs, ViewPager pager) {
        this.rootView = rootView;
        this.tabs = tabs;
        this.pager = pager;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then adds the root to the parent only when asked.
     */
    public static FragmentAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand after inflating with false; with true, the parent must
        // be non-null or addView fails.
        View root = inflater.inflate(R.layout.fragment_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every bound view; the first one missing is named in the exception.
     */
    public static FragmentAccountBinding bind(View rootView) {
        int id;
        // Each failed lookup jumps past the constructor call with id set to the view that was not
        // found; when tabs is missing, the pager is never looked up.
        missingId: {
            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }
            id = R.id.pager;
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the layout root is not a LinearLayout.
            return new FragmentAccountBinding((LinearLayout) rootView, tabs, pager);
        }
        // A missing view is reported by its resource name, such as the pager's when only tabs was
        // found.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
