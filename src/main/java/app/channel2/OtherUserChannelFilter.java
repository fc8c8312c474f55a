/*
 * Predicate over an l60.b_2 value that is true when its field c differs from field b of the held
 * user under null-safe equality, and false when they match; a null input throws.
 */
package app.channel2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OtherUserChannelFilter extends Lambda implements Function1 {
    public final c90.j_2 user;

    public OtherUserChannelFilter(c90.j_2 user) {
        super(1);
        this.user = user;
    }

    @Override
    public final Object invoke(Object obj) {
        l60.b_2 it = (l60.b_2) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        return Boolean.valueOf(!Intrinsics.areEqual(it.c, this.user.b));
    }
}
