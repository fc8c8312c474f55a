/*
 * Supplies, through one shared no-argument function instance, a fixed message saying the parameter
 * stack is cleared.
 */
package app.di.lookup;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ClearParameterStack extends Lambda implements Function0 {
    public static final ClearParameterStack INSTANCE = new ClearParameterStack();

    public ClearParameterStack() {
        super(0);
    }

    @Override
    public Object invoke() {
        return "| clear parameter stack";
    }
}
