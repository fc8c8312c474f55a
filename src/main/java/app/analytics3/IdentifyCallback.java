/*
 * Supplies a shared one-argument function for identify responses; it rejects a null argument,
 * otherwise ignores it, and returns Unit.
 */
package app.analytics3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IdentifyCallback extends Lambda implements Function1 {
    public static final IdentifyCallback instance = new IdentifyCallback();

    @Override
    public final Object invoke(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");

        return Unit.INSTANCE;
    }

    public IdentifyCallback() {
        super(1);
    }
}
