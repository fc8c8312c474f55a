/*
 * Adapts a Kotlin no-argument callback to Android's dialog dismiss listener, so the callback runs
 * each time the dialog it is attached to is dismissed.
 */
package app.home;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DismissCallbackListener implements DialogInterface.OnDismissListener {
    public final Function0 onFinished;

    public DismissCallbackListener(Function0 onFinished) {
        this.onFinished = onFinished;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Function0 onFinished = this.onFinished;
        // Throws if the stored callback is null, so the dismiss fails here instead of at the
        // invoke.
        Intrinsics.checkNotNullParameter(onFinished, "$onFinished");
        onFinished.invoke();
    }
}
