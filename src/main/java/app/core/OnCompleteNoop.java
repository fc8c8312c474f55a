/*
 * A singleton no-argument function that returns Unit; its INSTANCE is the identity sentinel for
 * "no completion callback".
 */
package app.core;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class OnCompleteNoop extends Lambda implements Function0 {
    public static final OnCompleteNoop INSTANCE = new OnCompleteNoop();

    public OnCompleteNoop() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
