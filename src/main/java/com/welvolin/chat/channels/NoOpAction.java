package com.welvolin.chat.channels;

import lambdas.LambdaBase;
import functions.Function0;

import lang.Unit;

/**
 * Shared action that does nothing, used where a callback is required.
 */
public final class NoOpAction extends LambdaBase implements Function0 {
    public static final NoOpAction instance = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
