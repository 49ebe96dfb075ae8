/*
 * Lets a delegate serve as a Callback: each call() forwards straight to the delegate's execute().
 */
package app.compat;

import callbacks.Callback;

public final class CallbackAdapter implements Callback {
    public final CallbackDelegate delegate;

    public CallbackAdapter(CallbackDelegate delegate) {
        this.delegate = delegate;
    }

    @Override // callbacks.Callback
    public final void call() {
        this.delegate.execute();
    }
}
