package app.core;

import functions.BroadcastFunction;

import runtime.LambdaBase;

import app.stats.Intrinsics;

import types.Unit;

/**
 * Marker for "no error handler", recognised by identity. Arity 1.
 */
public final class OnErrorNoop extends LambdaBase implements BroadcastFunction {
    public static final OnErrorNoop INSTANCE = new OnErrorNoop();

    @Override
    public final Object invoke(Object obj) {
        // A non-Throwable argument throws ClassCastException.
        Intrinsics.checkNotNull((Throwable) obj, "it");
        return Unit.INSTANCE;
    }

    public OnErrorNoop() {
        super(1);
    }
}
