/*
 * Gives typed access to the LinearLayout root and its one WebView of one layout. Both inflate
 * overloads finish in bind, which looks up secondWebView by id under the root and throws with the
 * id's resource name when it is absent.
 */
package com.ixvadex.abc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.ixvadex.abc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/activity_evdetro_add_credit_card_web.xml: a LinearLayout root with secondWebView.
 */
public final class ActivityEvdetroAddCreditCardWebBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final WebView secondWebView;

    public ActivityEvdetroAddCreditCardWebBinding(LinearLayout rootView, WebView secondWebView) {
        this.rootView = rootView;
        this.secondWebView = secondWebView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityEvdetroAddCreditCardWebBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then adds the root to the parent only when asked.
     */
    public static ActivityEvdetroAddCreditCardWebBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params without attaching; the one-argument inflate passes
        // null, so the root then gets none from a parent.
        View root = inflater.inflate(R.layout.activity_evdetro_add_credit_card_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every bound view; the first one missing is named in the exception.
     */
    public static ActivityEvdetroAddCreditCardWebBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.secondWebView;
            WebView secondWebView = ViewBindings.findChildViewById(rootView, id);
            if (secondWebView == null) {
                break missingId;
            }
            // Built only after the lookup succeeds; a root that is not a LinearLayout fails this
            // cast.
            return new ActivityEvdetroAddCreditCardWebBinding((LinearLayout) rootView, secondWebView);
        }
        // Only reached through the break, with id still set to R.id.secondWebView.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
