package app.core;

import functions.Function0;

import runtime.LambdaBase;

import types.Unit;

/**
 * Marker for "no completion handler", recognised by identity. Arity 0.
 */
public final class OnCompleteNoop extends LambdaBase implements Function0 {
    public static final OnCompleteNoop INSTANCE = new OnCompleteNoop();

    public OnCompleteNoop() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
