/*
 * A singleton one-argument function that ignores any non-null value and returns Unit; its INSTANCE
 * is the sentinel for "no success or next callback".
 */
package app.core;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class OnSuccessNoop extends Lambda implements Function1 {
    public static final OnSuccessNoop INSTANCE = new OnSuccessNoop();

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNull(obj, "it");
        return Unit.INSTANCE;
    }

    public OnSuccessNoop() {
        super(1);
    }
}
