/*
 * A shared one-argument Kotlin function object, used through INSTANCE, that takes a Throwable and
 * writes its message to the Android error log under the DeepLinkManager tag.
 */
package io;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeepLinkErrorLogger extends Lambda implements Function1 {
    public static final DeepLinkErrorLogger INSTANCE = new DeepLinkErrorLogger();

    public DeepLinkErrorLogger() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        Throwable it = (Throwable) p1;
        Intrinsics.checkNotNullParameter(it, "it");
        String message = it.getMessage();
        // A throwable without a message is logged as an empty string rather than null.
        Log.e("DeepLinkManager", message == null ? "" : message);
        return Unit.INSTANCE;
    }
}
