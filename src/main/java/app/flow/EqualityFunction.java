/*
 * Two-argument function that answers whether its arguments are equal, with two nulls counting as
 * equal, kept as one shared INSTANCE instead of being created per use.
 */
package app.flow;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class EqualityFunction extends Lambda implements Function2 {
    public static final EqualityFunction INSTANCE = new EqualityFunction();

    public EqualityFunction() {
        super(2);
    }

    @Override
    public final Object invoke(Object v1, Object v2) {
        return Intrinsics.areEqual(v1, v2);
    }
}
