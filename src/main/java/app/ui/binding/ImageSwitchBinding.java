package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.viewbinding.ViewBinding;

/**
 * Wraps an image-only layout where the root itself is the bound image view.
 */
public final class ImageSwitchBinding implements ViewBinding {
    // Selects which of the shared layouts this binding wraps.
    public final int variant;
    public final ImageView rootView;
    public final ImageView imageView;
    // Callers read the root as firstImage and the image as secondImage; the image is a
    // SimpleDraweeView in both layouts (item_gift_icon and the shop image item).
    public final ImageView firstImage;
    public final SimpleDraweeView secondImage;

    @Override
    public View getRoot() {
        // Any variant other than 0 casts the root to SimpleDraweeView, so for those variants the
        // root must be that type or getRoot throws ClassCastException.
        switch (this.variant) {
            case 0:
                return this.rootView;
            default:
                return (SimpleDraweeView) this.rootView;
        }
    }

    public ImageSwitchBinding(ImageView rootView, ImageView imageView, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.imageView = imageView;
        this.firstImage = rootView;
        this.secondImage = (SimpleDraweeView) imageView;
    }
}
