/*
 * Gives typed access to the account screen's toolbar, tab strip and pager once the layout is
 * inflated. Both inflate overloads inflate the same layout and end in bind, so a binding exists
 * only after all three children were found. Callers hold the returned object and read its final
 * fields; nothing is cached between calls.
 */
package com.ixvadex.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.ixvadex.abc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/activity_my_account.xml: a LinearLayout root with toolbar, tabs, pager.
 */
public final class ActivityMyAccountBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Toolbar toolbar;
    public final TabLayout tabs;
    public final ViewPager pager;

    public ActivityMyAccountBinding(LinearLayout rootView, Toolbar toolbar, TabLayout tabs, ViewPager pager) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tabs = tabs;
        this.pager = pager;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityMyAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then adds the root to the parent only when asked.
     */
    public static ActivityMyAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated with the parent only for its layout params; it is attached by the
        // explicit addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_my_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every bound view; the first one missing is named in the exception.
     */
    public static ActivityMyAccountBinding bind(View rootView) {
        int id;
        // Lookups run in the order toolbar, tabs, pager, and the first one that returns null
        // breaks out of the block with id left on that view. With toolbar and tabs present but no
        // pager, id is R.id.pager and the message names it.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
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
            // Reached only when all three lookups succeeded; the root cast requires a LinearLayout
            // root.
            return new ActivityMyAccountBinding((LinearLayout) rootView, toolbar, tabs, pager);
        }
        // The resource name, not the raw int, goes into the message so the missing view can be
        // identified in a crash log.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
