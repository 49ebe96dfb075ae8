package app.compat;

import android.view.ViewTreeObserver;

/**
 * Listens for scroll changes in a view tree and asks the owning view host to refresh on each one.
 */
public final class ScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final ViewHost owner;

    public ScrollListener(ViewHost viewHost) {
        this.owner = viewHost;
    }

    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
        this.owner.refresh();
    }
}
