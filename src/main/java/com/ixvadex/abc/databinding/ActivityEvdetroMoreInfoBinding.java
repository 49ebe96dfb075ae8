/*
 * Gives typed access to the LinearLayout root, a ViewPager and a PageIndicator of one layout. Both
 * inflate overloads end in bind, which finds the pager and then the indicator by id beneath the
 * root and throws naming the first one absent.
 */
package com.ixvadex.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;
import com.ixvadex.abc.R;
import com.ixvadex.abc.ui.widget.PageIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/activity_evdetro_more_info.xml: a LinearLayout root with pager, indicator.
 */
public final class ActivityEvdetroMoreInfoBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ViewPager pager;
    public final PageIndicator indicator;

    /**
     * Fields are set as given; bind only calls this once both views were found.
     */
    public ActivityEvdetroMoreInfoBinding(LinearLayout rootView, ViewPager pager, PageIndicator indicator) {
        this.rootView = rootView;
        this.pager = pager;
        this.indicator = indicator;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityEvdetroMoreInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then adds the root to the parent only when asked.
     */
    public static ActivityEvdetroMoreInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent contributes layout params only; attaching, when asked, happens with addView
        // just below and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_evdetro_more_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every bound view; the first one missing is named in the exception.
     */
    public static ActivityEvdetroMoreInfoBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.pager;
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }
            // Checked after the pager, so a layout missing both reports only R.id.pager.
            id = R.id.indicator;
            PageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }
            // The cast requires the root to be a LinearLayout.
            return new ActivityEvdetroMoreInfoBinding((LinearLayout) rootView, pager, indicator);
        }
        // id here holds whichever of the two lookups returned null.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
