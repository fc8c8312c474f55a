package app.core;

import functions.BroadcastFunction;

import runtime.LambdaBase;

import app.stats.Intrinsics;

import types.Unit;

/**
 * Marker for "no success handler", recognised by identity. Arity 1.
 */
public final class OnSuccessNoop extends LambdaBase implements BroadcastFunction {
    public static final OnSuccessNoop INSTANCE = new OnSuccessNoop();

    @Override
    public final Object invoke(Object obj) {
        // A null value is rejected, not ignored.
        Intrinsics.checkNotNull(obj, "it");
        return Unit.INSTANCE;
    }

    public OnSuccessNoop() {
        super(1);
    }
}
