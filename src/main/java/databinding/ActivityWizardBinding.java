/*
 * Holds typed references to the pager and page indicator of activity_wizard; inflate hands the
 * inflated root to bind, which requires both views. A caller that links them through
 * PageIndicator.setViewPager must give the pager its adapter first, since the dots are counted
 * from it.
 */
package databinding;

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
 * Binds layout/activity_wizard.xml: a LinearLayout root with viewPager, indicator.
 */
public final class ActivityWizardBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ViewPager viewPager;
    public final PageIndicator indicator;

    public ActivityWizardBinding(LinearLayout rootView, ViewPager viewPager, PageIndicator indicator) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.indicator = indicator;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityWizardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then adds the root to the parent only when asked.
     */
    public static ActivityWizardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; it is added to only when attachToParent is true,
        // and must then be non-null.
        View root = inflater.inflate(R.layout.activity_wizard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every bound view; the first one missing is named in the exception.
     */
    public static ActivityWizardBinding bind(View rootView) {
        int id;
        // Breaking out of this labeled block skips the return and lands on the throw with id
        // naming the missing view.
        missingId: {
            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            id = R.id.indicator;
            PageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }
            // A root that is not a LinearLayout fails this cast with ClassCastException.
            return new ActivityWizardBinding((LinearLayout) rootView, viewPager, indicator);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
