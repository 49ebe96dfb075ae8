/*
 * Gives typed access to the views of R.layout.home, a SwipeRefreshLayout root with 29 child views
 * found by id. inflate builds the tree and hands the root to bind, which looks the children up one
 * by one in the order of the fields and throws a NullPointerException naming the first id that
 * returns null. Only when all 29 are found does it call the constructor, passing the root twice,
 * as rootView and as refreshLayout. The binding then just holds these final references; it sets no
 * listeners and changes no view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.points.AdViewPager;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.ixvadex.abc.R;
import com.ixvadex.abc.ui.blocks.LoadingLayout;
import com.ixvadex.abc.ui.blocks.LoadingView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/home.xml: a SwipeRefreshLayout root with barcode, barcodeImageView, barcodeBackgroundImageView, barcodeNumber, sumBalance, divBalance, switchAuth, switchAuthText, moviesLayout, moviesPlaceholderTitleLayout, moviesLoadingView, moviesViewPager, firstSectionLayout, secondSectionLayout, thirdSectionLayout, featuredTitle, featuredLoadingLayout, cardStack, onlineStoreImage, photoOne, photoOneOverlay, photoTwo, photoTwoOverlay, photoThree, photoThreeOverlay, instagramHeader, instagramSubTitle, loadingLayout, instagramList.
 */
public final class HomeBinding implements ViewBinding {
    /**
     * Root of the inflated tree; refreshLayout holds the same object.
     */
    public final SwipeRefreshLayout rootView;
    public final ImageView barcode;
    public final ImageView barcodeImageView;
    public final ImageView barcodeBackgroundImageView;
    public final TextView barcodeNumber;
    public final TextView sumBalance;
    public final ComposeView divBalance;
    public final MaterialButton switchAuth;
    public final TextView switchAuthText;
    public final LinearLayout moviesLayout;
    public final LinearLayout moviesPlaceholderTitleLayout;
    public final LoadingView moviesLoadingView;
    public final AdViewPager moviesViewPager;
    public final LinearLayout firstSectionLayout;
    public final LinearLayout secondSectionLayout;
    public final LinearLayout thirdSectionLayout;
    public final TextView featuredTitle;
    public final LoadingLayout featuredLoadingLayout;
    public final RecyclerView cardStack;
    public final ImageView onlineStoreImage;
    public final SimpleDraweeView photoOne;
    /**
     * Declared as plain View, so any view class under photoOneOverlay is accepted; the same holds
     * for photoTwoOverlay and photoThreeOverlay.
     */
    public final View photoOneOverlay;
    public final SimpleDraweeView photoTwo;
    public final View photoTwoOverlay;
    public final SimpleDraweeView photoThree;
    public final View photoThreeOverlay;
    public final TextView instagramHeader;
    public final TextView instagramSubTitle;
    public final LoadingLayout loadingLayout;
    public final RecyclerView instagramList;
    /**
     * Not looked up by id: bind fills it from the root cast, so it always equals rootView and
     * never appears in a missing-view message.
     */
    public final SwipeRefreshLayout refreshLayout;

    /**
     * All 31 arguments are positional, and several share a type (ImageView, TextView,
     * LinearLayout, RecyclerView, LoadingLayout). Two swapped arguments of the same type still
     * compile but bind the wrong views, so keep this order in step with the call in bind.
     */
    public HomeBinding(SwipeRefreshLayout rootView, ImageView barcode, ImageView barcodeImageView, ImageView barcodeBackgroundImageView, TextView barcodeNumber, TextView sumBalance, ComposeView divBalance, MaterialButton switchAuth, TextView switchAuthText, LinearLayout moviesLayout, LinearLayout moviesPlaceholderTitleLayout, LoadingView moviesLoadingView, AdViewPager moviesViewPager, LinearLayout firstSectionLayout, LinearLayout secondSectionLayout, LinearLayout thirdSectionLayout, TextView featuredTitle, LoadingLayout featuredLoadingLayout, RecyclerView cardStack, ImageView onlineStoreImage, SimpleDraweeView photoOne, View photoOneOverlay, SimpleDraweeView photoTwo, View photoTwoOverlay, SimpleDraweeView photoThree, View photoThreeOverlay, TextView instagramHeader, TextView instagramSubTitle, LoadingLayout loadingLayout, RecyclerView instagramList, SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.barcode = barcode;
        this.barcodeImageView = barcodeImageView;
        this.barcodeBackgroundImageView = barcodeBackgroundImageView;
        this.barcodeNumber = barcodeNumber;
        this.sumBalance = sumBalance;
        this.divBalance = divBalance;
        this.switchAuth = switchAuth;
        this.switchAuthText = switchAuthText;
        this.moviesLayout = moviesLayout;
        this.moviesPlaceholderTitleLayout = moviesPlaceholderTitleLayout;
        this.moviesLoadingView = moviesLoadingView;
        this.moviesViewPager = moviesViewPager;
        this.firstSectionLayout = firstSectionLayout;
        this.secondSectionLayout = secondSectionLayout;
        this.thirdSectionLayout = thirdSectionLayout;
        this.featuredTitle = featuredTitle;
        this.featuredLoadingLayout = featuredLoadingLayout;
        this.cardStack = cardStack;
        this.onlineStoreImage = onlineStoreImage;
        this.photoOne = photoOne;
        this.photoOneOverlay = photoOneOverlay;
        this.photoTwo = photoTwo;
        this.photoTwoOverlay = photoTwoOverlay;
        this.photoThree = photoThree;
        this.photoThreeOverlay = photoThreeOverlay;
        this.instagramHeader = instagramHeader;
        this.instagramSubTitle = instagramSubTitle;
        this.loadingLayout = loadingLayout;
        this.instagramList = instagramList;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        // Returns the same SwipeRefreshLayout that refreshLayout holds.
        return this.rootView;
    }

    /**
     * With no parent, nothing is attached, and the root's layout_ attributes get no LayoutParams
     * from a container.
     */
    public static HomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then adds the root to the parent only when asked.
     */
    public static HomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, if any, is used only to build the root's LayoutParams. addView happens next
        // only when attachToParent is true, and it throws NullPointerException if parent is then
        // null.
        View root = inflater.inflate(R.layout.home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so a missing view throws with the root already in the parent.
        return bind(root);
    }

    /**
     * Looks up every bound view; the first one missing is named in the exception.
     */
    public static HomeBinding bind(View rootView) {
        // Holds the id tried last, so the throw below can name it, whichever lookup broke out.
        int id;
        // Each break leaves this block, skipping the constructor call, and goes to the throw after
        // it.
        missingId: {
            // Lookups run in field order and stop at the first null, so later ids are not checked;
            // fixing one missing view can reveal the next.
            id = R.id.barcode;
            ImageView barcode = ViewBindings.findChildViewById(rootView, id);
            if (barcode == null) {
                break missingId;
            }
            id = R.id.barcodeImageView;
            ImageView barcodeImageView = ViewBindings.findChildViewById(rootView, id);
            if (barcodeImageView == null) {
                break missingId;
            }
            id = R.id.barcodeBackgroundImageView;
            ImageView barcodeBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
            if (barcodeBackgroundImageView == null) {
                break missingId;
            }
            id = R.id.barcodeNumber;
            TextView barcodeNumber = ViewBindings.findChildViewById(rootView, id);
            if (barcodeNumber == null) {
                break missingId;
            }
            id = R.id.sumBalance;
            TextView sumBalance = ViewBindings.findChildViewById(rootView, id);
            if (sumBalance == null) {
                break missingId;
            }
            // Each result goes to a typed local, so a view found under an id but of another class,
            // such as a non-ComposeView under divBalance, throws ClassCastException instead of the
            // missing-view exception.
            id = R.id.divBalance;
            ComposeView divBalance = ViewBindings.findChildViewById(rootView, id);
            if (divBalance == null) {
                break missingId;
            }
            // switchAuth must be a MaterialButton; a plain Button under this id fails the typed
            // assignment with ClassCastException.
            id = R.id.switchAuth;
            MaterialButton switchAuth = ViewBindings.findChildViewById(rootView, id);
            if (switchAuth == null) {
                break missingId;
            }
            id = R.id.switchAuthText;
            TextView switchAuthText = ViewBindings.findChildViewById(rootView, id);
            if (switchAuthText == null) {
                break missingId;
            }
            // moviesLayout, moviesPlaceholderTitleLayout and the three section layouts are all
            // LinearLayout, so if these ids are mixed up in the layout, every type check still
            // passes and the wrong view is bound silently.
            id = R.id.moviesLayout;
            LinearLayout moviesLayout = ViewBindings.findChildViewById(rootView, id);
            if (moviesLayout == null) {
                break missingId;
            }
            id = R.id.moviesPlaceholderTitleLayout;
            LinearLayout moviesPlaceholderTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (moviesPlaceholderTitleLayout == null) {
                break missingId;
            }
            id = R.id.moviesLoadingView;
            LoadingView moviesLoadingView = ViewBindings.findChildViewById(rootView, id);
            if (moviesLoadingView == null) {
                break missingId;
            }
            id = R.id.moviesViewPager;
            AdViewPager moviesViewPager = ViewBindings.findChildViewById(rootView, id);
            if (moviesViewPager == null) {
                break missingId;
            }
            id = R.id.firstSectionLayout;
            LinearLayout firstSectionLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstSectionLayout == null) {
                break missingId;
            }
            id = R.id.secondSectionLayout;
            LinearLayout secondSectionLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondSectionLayout == null) {
                break missingId;
            }
            id = R.id.thirdSectionLayout;
            LinearLayout thirdSectionLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdSectionLayout == null) {
                break missingId;
            }
            id = R.id.featuredTitle;
            TextView featuredTitle = ViewBindings.findChildViewById(rootView, id);
            if (featuredTitle == null) {
                break missingId;
            }
            id = R.id.featuredLoadingLayout;
            LoadingLayout featuredLoadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (featuredLoadingLayout == null) {
                break missingId;
            }
            id = R.id.cardStack;
            // cardStack and instagramList are both RecyclerView, so swapping their ids in the
            // layout still passes every lookup.
            RecyclerView cardStack = ViewBindings.findChildViewById(rootView, id);
            if (cardStack == null) {
                break missingId;
            }
            id = R.id.onlineStoreImage;
            ImageView onlineStoreImage = ViewBindings.findChildViewById(rootView, id);
            if (onlineStoreImage == null) {
                break missingId;
            }
            // photoOne, photoTwo and photoThree must be SimpleDraweeView; a plain ImageView under
            // one of these ids throws ClassCastException.
            id = R.id.photoOne;
            SimpleDraweeView photoOne = ViewBindings.findChildViewById(rootView, id);
            if (photoOne == null) {
                break missingId;
            }
            // Example: if photoOne is found but this id is absent, id holds R.id.photoOneOverlay
            // at the break, the message names photoOneOverlay, and the eight lookups from photoTwo
            // to instagramList never run.
            id = R.id.photoOneOverlay;
            View photoOneOverlay = ViewBindings.findChildViewById(rootView, id);
            if (photoOneOverlay == null) {
                break missingId;
            }
            id = R.id.photoTwo;
            SimpleDraweeView photoTwo = ViewBindings.findChildViewById(rootView, id);
            if (photoTwo == null) {
                break missingId;
            }
            id = R.id.photoTwoOverlay;
            View photoTwoOverlay = ViewBindings.findChildViewById(rootView, id);
            if (photoTwoOverlay == null) {
                break missingId;
            }
            id = R.id.photoThree;
            SimpleDraweeView photoThree = ViewBindings.findChildViewById(rootView, id);
            if (photoThree == null) {
                break missingId;
            }
            id = R.id.photoThreeOverlay;
            View photoThreeOverlay = ViewBindings.findChildViewById(rootView, id);
            if (photoThreeOverlay == null) {
                break missingId;
            }
            id = R.id.instagramHeader;
            TextView instagramHeader = ViewBindings.findChildViewById(rootView, id);
            if (instagramHeader == null) {
                break missingId;
            }
            id = R.id.instagramSubTitle;
            TextView instagramSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (instagramSubTitle == null) {
                break missingId;
            }
            id = R.id.loadingLayout;
            LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }
            // Last lookup; once it passes, every child exists, so only the root cast can still
            // fail.
            id = R.id.instagramList;
            RecyclerView instagramList = ViewBindings.findChildViewById(rootView, id);
            if (instagramList == null) {
                break missingId;
            }
            // The root is cast here, after all 29 lookups, so a root of another class throws
            // ClassCastException only once every child has been found. This one cast supplies both
            // rootView and refreshLayout.
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;
            return new HomeBinding((SwipeRefreshLayout) rootView, barcode, barcodeImageView, barcodeBackgroundImageView, barcodeNumber, sumBalance, divBalance, switchAuth, switchAuthText, moviesLayout, moviesPlaceholderTitleLayout, moviesLoadingView, moviesViewPager, firstSectionLayout, secondSectionLayout, thirdSectionLayout, featuredTitle, featuredLoadingLayout, cardStack, onlineStoreImage, photoOne, photoOneOverlay, photoTwo, photoTwoOverlay, photoThree, photoThreeOverlay, instagramHeader, instagramSubTitle, loadingLayout, instagramList, refreshLayout);
        }
        // getResourceName returns the full package:id/entry form, so the message carries the
        // resource's entry name, for example ending in id/barcodeNumber when that lookup was the
        // one to fail.
        String missingName = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException rather than returning null, so callers never get a
        // HomeBinding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
