/*
 * A singleton one-argument function that ignores a Throwable and returns Unit; its INSTANCE is the
 * identity sentinel for "no error callback".
 */
package app.core;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class OnErrorNoop extends Lambda implements Function1 {
    public static final OnErrorNoop INSTANCE = new OnErrorNoop();

    @Override
    public final Object invoke(Object obj) {
        // The cast means a non-Throwable argument throws, and a null argument fails the check.
        Intrinsics.checkNotNull((Throwable) obj, "it");
        return Unit.INSTANCE;
    }

    public OnErrorNoop() {
        super(1);
    }
}
