package app.core;

import functions.BroadcastFunction;

import app.stats.Intrinsics;

import rxfunctions.ThrowingConsumer;

/**
 * Adapts a one-argument function to accept(). The result is null-checked and then discarded.
 */
public final class Function1Consumer implements ThrowingConsumer {
    public final BroadcastFunction function;

    public Function1Consumer(BroadcastFunction broadcastFunction) {
        this.function = broadcastFunction;
    }

    @Override
    public final void accept(Object obj) {
        Object objInvoke = this.function.invoke(obj);
        Intrinsics.checkExpression(objInvoke, "invoke(...)");
    }
}
