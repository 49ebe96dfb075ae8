package app.compat;

import functions.Action;

/**
 * Runs a wrapped action as a Runnable; kind is read, but every value, 0 or any other, falls to the
 * same branch that invokes the action.
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Action action;

    public ActionRunnable(Action action, int i) {
        this.kind = i;
        this.action = action;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
            default:
                this.action.invoke();
                return;
        }
    }
}
