/*
 * Pairs an integer kind with a target object and, on dispatch, hands the node something taken from
 * the target, with kind choosing how node and target are cast.
 */
package app.dispatch;

import android.content.Context;

import ads2.DispatchState;
import ads2.Dispatchable;
import ads2.Payload;
import ads2.Receiver;
import ads2.Sink;

import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import binding.SignUpInfoBinding;

public final class Dispatcher implements Dispatchable {
    public final int kind; // selects the dispatch branch and the initial target
    public Object target;  // not final
    public Dispatcher(int kind) {
        this.kind = kind;
        // Kind 1 starts with a WeakHashMap target; every other kind starts with a
        // ConcurrentHashMap.
        if (kind != 1) {
            target = new ConcurrentHashMap<>();
        } else {
            target = new WeakHashMap<>();
        }
    }

    public Dispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public Dispatcher(Context context) {
        kind = 4;
        Objects.requireNonNull(context, "null reference");
        // Only the application context is stored, not the context passed in.
        context = context.getApplicationContext();
        SignUpInfoBinding.checkNotNull(context);
        target = (Context) context;
    }

    @Override
    public final void dispatch(Object node) {
        switch (kind) {
            // Every kind other than 2 lands here, treating node as a Sink and target as a Payload.
            default:
                ((Sink)node).accept((Payload) target);
                return;
            // Kind 2 passes the value of the DispatchState target's source to the node as a
            // Receiver.
            case 2:
                ((Receiver)node).receive(((DispatchState) target).source.value);
                return;
        }
    }
}
