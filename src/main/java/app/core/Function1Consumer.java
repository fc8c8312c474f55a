/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer: each value is passed through, and a
 * null return throws.
 */
package app.core;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

public final class Function1Consumer implements Consumer {
    public final Function1 function;

    public Function1Consumer(Function1 broadcastFunction) {
        this.function = broadcastFunction;
    }

    @Override
    public final void accept(Object obj) {
        Object objInvoke = this.function.invoke(obj);
        Intrinsics.checkNotNullExpressionValue(objInvoke, "invoke(...)");
    }
}
