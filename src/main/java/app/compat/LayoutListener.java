package app.compat;

import android.view.ViewTreeObserver;

/**
 * Listens for global layout passes of a view tree and asks the owning view host to refresh on each
 * one.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ViewHost owner;

    public LayoutListener(ViewHost viewHost) {
        this.owner = viewHost;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        this.owner.refresh();
    }
}
