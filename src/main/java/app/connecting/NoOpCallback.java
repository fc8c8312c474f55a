package app.connecting;

import functions.Function0;

import runtime.LambdaBase;

import core.Unit;

public final class NoOpCallback extends LambdaBase implements Function0 {
    /**
     * Shared do-nothing callback returning Unit.
     */
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    public NoOpCallback() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
