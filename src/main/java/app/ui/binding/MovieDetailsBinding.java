/*
 * Gives typed access to the twenty-one child views of the movie details screen plus its ScrollView
 * root. These cover the poster and text fields, three action buttons, the loading, error and retry
 * views, the showtimes block and four social icons. inflate inflates the layout and passes it to
 * bind. bind searches beneath the root for each id in a fixed order and builds the holder only
 * when every one is found. Because every view is required, any layout variant used with this class
 * must contain all of these ids, the state views included, or binding fails with a
 * NullPointerException naming the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.ixvadex.abc.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/movie_details.xml: a ScrollView root with imageView, title, genre, director, cast, summary, actionCancel, actionOk, actionShare, detailsLoading, programsLoading, errorMessage, retryButton, showtimesContent, showtimesAchrafieh, showtimesDbayeh, showtimesVerdun, instagramWebsite, facebookWebsite, youtubeWebsite, twitterWebsite.
 */
public final class MovieDetailsBinding implements ViewBinding {
    /**
     * When built by bind this is the view passed in, cast to ScrollView; it is what a caller
     * attaches to a container, and what getRoot returns.
     */
    public final ScrollView rootView;
    public final SimpleDraweeView imageView;
    public final TextView title;
    public final TextView genre;
    public final TextView director;
    public final TextView cast;
    public final TextView summary;
    /**
     * Three MaterialButtons and retryButton share one type, so the ids, not the types, keep them
     * apart.
     */
    public final MaterialButton actionCancel;
    public final MaterialButton actionOk;
    public final MaterialButton actionShare;
    /**
     * detailsLoading is a LinearLayout while programsLoading is a ProgressBar; the typed locals in
     * bind rely on each XML element having this type, and a mismatch throws ClassCastException
     * rather than the missing-view message.
     */
    public final LinearLayout detailsLoading;
    public final ProgressBar programsLoading;
    public final TextView errorMessage;
    public final MaterialButton retryButton;
    /**
     * showtimesContent is a LinearLayout container, while the three showtimes TextViews are looked
     * up directly by id; bind does not check that they sit inside it.
     */
    public final LinearLayout showtimesContent;
    public final TextView showtimesAchrafieh;
    public final TextView showtimesDbayeh;
    public final TextView showtimesVerdun;
    public final ImageView instagramWebsite;
    public final ImageView facebookWebsite;
    public final ImageView youtubeWebsite;
    public final ImageView twitterWebsite;

    /**
     * Public, so callers can build a binding from views they already hold; it only stores
     * references and checks nothing, so a null passed here stays null in the field.
     */
    public MovieDetailsBinding(ScrollView rootView, SimpleDraweeView imageView, TextView title, TextView genre, TextView director, TextView cast, TextView summary, MaterialButton actionCancel, MaterialButton actionOk, MaterialButton actionShare, LinearLayout detailsLoading, ProgressBar programsLoading, TextView errorMessage, MaterialButton retryButton, LinearLayout showtimesContent, TextView showtimesAchrafieh, TextView showtimesDbayeh, TextView showtimesVerdun, ImageView instagramWebsite, ImageView facebookWebsite, ImageView youtubeWebsite, ImageView twitterWebsite) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.title = title;
        this.genre = genre;
        this.director = director;
        this.cast = cast;
        this.summary = summary;
        this.actionCancel = actionCancel;
        this.actionOk = actionOk;
        this.actionShare = actionShare;
        this.detailsLoading = detailsLoading;
        this.programsLoading = programsLoading;
        this.errorMessage = errorMessage;
        this.retryButton = retryButton;
        this.showtimesContent = showtimesContent;
        this.showtimesAchrafieh = showtimesAchrafieh;
        this.showtimesDbayeh = showtimesDbayeh;
        this.showtimesVerdun = showtimesVerdun;
        this.instagramWebsite = instagramWebsite;
        this.facebookWebsite = facebookWebsite;
        this.youtubeWebsite = youtubeWebsite;
        this.twitterWebsite = twitterWebsite;
    }

    /**
     * Returns ScrollView, a covariant override of ViewBinding.getRoot, so callers can use
     * scrolling methods without a cast.
     */
    @Override
    public ScrollView getRoot() {
        return this.rootView;
    }

    /**
     * No parent is given, so the root gets no layout params from one; the caller must add getRoot
     * to a container itself.
     */
    public static MovieDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then adds the root to the parent only when asked.
     */
    public static MovieDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params that fit that
        // parent, and bind still runs on the root alone.
        View root = inflater.inflate(R.layout.movie_details, parent, false);
        // parent must not be null here; addView on a null parent throws NullPointerException
        // before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every bound view; the first one missing is named in the exception.
     */
    public static MovieDetailsBinding bind(View rootView) {
        // Reassigned just before each lookup, so when a check breaks out, id still holds the value
        // that failed.
        int id;
        missingId: {
            // Checks run top to bottom in this order: if imageView and twitterWebsite are both
            // absent, only imageView's name reaches the exception.
            id = R.id.imageView;
            SimpleDraweeView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.genre;
            TextView genre = ViewBindings.findChildViewById(rootView, id);
            if (genre == null) {
                break missingId;
            }
            id = R.id.director;
            TextView director = ViewBindings.findChildViewById(rootView, id);
            if (director == null) {
                break missingId;
            }
            id = R.id.cast;
            TextView cast = ViewBindings.findChildViewById(rootView, id);
            if (cast == null) {
                break missingId;
            }
            id = R.id.summary;
            TextView summary = ViewBindings.findChildViewById(rootView, id);
            if (summary == null) {
                break missingId;
            }
            id = R.id.actionCancel;
            MaterialButton actionCancel = ViewBindings.findChildViewById(rootView, id);
            if (actionCancel == null) {
                break missingId;
            }
            id = R.id.actionOk;
            MaterialButton actionOk = ViewBindings.findChildViewById(rootView, id);
            if (actionOk == null) {
                break missingId;
            }
            id = R.id.actionShare;
            MaterialButton actionShare = ViewBindings.findChildViewById(rootView, id);
            if (actionShare == null) {
                break missingId;
            }
            // The loading, error and retry views are required just like the content views.
            id = R.id.detailsLoading;
            LinearLayout detailsLoading = ViewBindings.findChildViewById(rootView, id);
            if (detailsLoading == null) {
                break missingId;
            }
            id = R.id.programsLoading;
            ProgressBar programsLoading = ViewBindings.findChildViewById(rootView, id);
            if (programsLoading == null) {
                break missingId;
            }
            id = R.id.errorMessage;
            TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
            if (errorMessage == null) {
                break missingId;
            }
            id = R.id.retryButton;
            MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }
            id = R.id.showtimesContent;
            LinearLayout showtimesContent = ViewBindings.findChildViewById(rootView, id);
            if (showtimesContent == null) {
                break missingId;
            }
            id = R.id.showtimesAchrafieh;
            TextView showtimesAchrafieh = ViewBindings.findChildViewById(rootView, id);
            if (showtimesAchrafieh == null) {
                break missingId;
            }
            id = R.id.showtimesDbayeh;
            TextView showtimesDbayeh = ViewBindings.findChildViewById(rootView, id);
            if (showtimesDbayeh == null) {
                break missingId;
            }
            id = R.id.showtimesVerdun;
            TextView showtimesVerdun = ViewBindings.findChildViewById(rootView, id);
            if (showtimesVerdun == null) {
                break missingId;
            }
            // The four social icons are looked up last, so a missing icon is reported only once
            // every earlier view was found.
            id = R.id.instagramWebsite;
            ImageView instagramWebsite = ViewBindings.findChildViewById(rootView, id);
            if (instagramWebsite == null) {
                break missingId;
            }
            id = R.id.facebookWebsite;
            ImageView facebookWebsite = ViewBindings.findChildViewById(rootView, id);
            if (facebookWebsite == null) {
                break missingId;
            }
            id = R.id.youtubeWebsite;
            ImageView youtubeWebsite = ViewBindings.findChildViewById(rootView, id);
            if (youtubeWebsite == null) {
                break missingId;
            }
            id = R.id.twitterWebsite;
            ImageView twitterWebsite = ViewBindings.findChildViewById(rootView, id);
            if (twitterWebsite == null) {
                break missingId;
            }
            // Reached only when all twenty-one lookups returned views; the root is cast rather
            // than searched for, and a root that is not a ScrollView throws ClassCastException.
            return new MovieDetailsBinding((ScrollView) rootView, imageView, title, genre, director, cast, summary, actionCancel, actionOk, actionShare, detailsLoading, programsLoading, errorMessage, retryButton, showtimesContent, showtimesAchrafieh, showtimesDbayeh, showtimesVerdun, instagramWebsite, facebookWebsite, youtubeWebsite, twitterWebsite);
        }
        // getResourceName turns the int id into its package-qualified name, ending in id/genre
        // when genre was the first view missing; an id it cannot resolve throws
        // Resources.NotFoundException instead.
        String missingName = rootView.getResources().getResourceName(id);
        // bind never returns null: it either returns a full binding or throws, so a caller can use
        // every field without null checks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
