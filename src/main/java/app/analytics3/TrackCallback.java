/*
 * Supplies a shared one-argument function for track responses; it rejects a null argument,
 * otherwise ignores it, and returns Unit.
 */
package app.analytics3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TrackCallback extends Lambda implements Function1 {
    public static final TrackCallback instance = new TrackCallback();

    @Override
    public final Object invoke(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");

        return Unit.INSTANCE;
    }

    public TrackCallback() {
        super(1);
    }
}
