/*
 * Adapts a Kotlin no-argument function to an RxJava Action: run calls the function and throws if
 * it returns null.
 */
package app.core;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Action;

public final class Function0Action implements Action {
    public final Function0 function;

    public Function0Action(Function0 function0) {
        this.function = function0;
    }

    @Override
    public final void run() {
        Object objInvoke = this.function.invoke();
        Intrinsics.checkNotNullExpressionValue(objInvoke, "invoke(...)");
    }
}
