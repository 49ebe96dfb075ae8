/*
 * Holds the views of a scrolling detail layout: a NestedScrollView root, title and subtitle text,
 * a SimpleDraweeView image, an ImageView icon and three numbered labels.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.viewbinding.ViewBinding;

public final class NestedScrollDetailBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final SimpleDraweeView imageView;
    public final ImageView iconView;
    /**
     * The labels follow constructor order, so label1 is the sixth argument, label2 the seventh and
     * label3 the eighth; swapping two TextView arguments compiles but binds the wrong views.
     */
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public NestedScrollDetailBinding(NestedScrollView root, TextView titleView, TextView subtitleView, SimpleDraweeView imageView, ImageView iconView, TextView label1, TextView label2, TextView label3) {
        this.rootView = root;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.imageView = imageView;
        this.iconView = iconView;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
    }
}
