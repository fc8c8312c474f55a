/*
 * Adapts one stored target object to several callback interfaces. Each callback method casts
 * target to the type that interface needs and forwards the call, so the target must match
 * whichever interface the wrapper is handed out as, or the cast throws ClassCastException.
 */
package app.elnobex;

import android.content.Context;
import android.os.RemoteException;

import cg.ContextAdapter;
import ads2.BinderCallback;
import ads2.BindingHost;
import ads2.BindingSource;
import ads2.DelayedPost;
import ads2.Event;
import ads2.ListenerCall;
import ads2.RemoteEventListener;
import ads2.ResultCallback;
import ads2.ResultTracker;
import ads2.StartCallback;
import ads2.StateCallback;
import ads2.StateHandler;
import yf.ObjectProvider;

public final class CallbackWrapper implements ListenerCall, StateCallback, ObjectProvider, BinderCallback, StartCallback, ResultCallback {
    /**
     * The no-argument constructor leaves this null. It must be set before any callback except
     * bindTo runs, because every other callback dereferences it.
     */
    public Object target;

    public CallbackWrapper(Object target) {
        this.target = target;
    }

    public CallbackWrapper() {
    }

    @Override
    public final void bindTo(BindingHost.Binder bindableAdapter) {
        bindableAdapter.bind((BindingSource) this.target);
    }

    @Override
    public final Object createAdapter() {
        // The target is itself asked for an adapter, and the Context it returns is wrapped one
        // level further.
        return new ContextAdapter((Context) ((ObjectProvider) this.target).createAdapter());
    }

    @Override
    public final void onError(Throwable th) {
        ((ResultTracker) this.target).result.set(false);
    }

    @Override
    public final void onStart() {
        ((DelayedPost) this.target).scheduleDelayed();
    }

    @Override
    public final void onStateChanged(boolean z) {
        ((StateHandler) this.target).handleChange();
    }

    @Override
    public final void onSuccess(Object obj) {
        ((ResultTracker) this.target).result.set(true);
    }

    @Override
    public final void sendToListener(Object obj) throws RemoteException {
        ((RemoteEventListener) obj).onEvent(((Event) this.target).data);
    }
}
