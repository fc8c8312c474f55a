/*
 * Supplies a shared one-argument function for screen responses; it rejects a null argument,
 * otherwise ignores it, and returns Unit.
 */
package app.analytics3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScreenCallback extends Lambda implements Function1 {
    public static final ScreenCallback instance = new ScreenCallback();

    @Override
    public final Object invoke(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");

        return Unit.INSTANCE;
    }

    public ScreenCallback() {
        super(1);
    }
}
