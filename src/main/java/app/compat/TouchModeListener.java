package app.compat;

import android.view.ViewTreeObserver;

import inputmode.ModeValue;
import inputmode.StateHolder;

/**
 * Publishes the view tree's touch mode as a ModeValue in the owning view host's state holder each
 * time the mode changes.
 */
public final class TouchModeListener implements ViewTreeObserver.OnTouchModeChangeListener {
    public final ViewHost owner;

    public TouchModeListener(ViewHost viewHost) {
        this.owner = viewHost;
    }

    @Override // android.view.ViewTreeObserver.OnTouchModeChangeListener
    public final void onTouchModeChanged(boolean z) {
        ViewHost viewHost = this.owner;
        // Entering touch mode stores 1 and leaving it stores 2, so onTouchModeChanged(false) sets
        // the state to ModeValue(2).
        int i = 1;
        if (!z) {
            i = 2;
        }
        StateHolder stateHolder = viewHost.stateHolder;
        stateHolder.getClass();
        ModeValue modeValue = new ModeValue(i);
        stateHolder.state.setValue(modeValue);
    }
}
