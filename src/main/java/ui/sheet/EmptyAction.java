package ui.sheet;

import functions.Function0;

import lambda.LambdaBase;

import unit.Unit;

/**
 * Shared callback that does nothing and returns Unit; use INSTANCE.
 */
public final class EmptyAction extends LambdaBase implements Function0<Unit> {
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
