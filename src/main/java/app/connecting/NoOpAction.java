package app.connecting;

import functions.Function0;

import runtime.LambdaBase;

import core.Unit;

public final class NoOpAction extends LambdaBase implements Function0 {
    /**
     * Shared instance that does nothing and returns Unit.
     */
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
