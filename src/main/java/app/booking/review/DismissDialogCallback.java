/*
 * Stateless dialog callback, shared through INSTANCE, that only dismisses the dialog it receives.
 * The button id is unboxed but otherwise unused, and Unit is returned.
 */
package app.booking.review;

import kotlin.jvm.functions.Function2;

import android.content.DialogInterface;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class DismissDialogCallback extends Lambda implements Function2 {

    public static final DismissDialogCallback INSTANCE = new DismissDialogCallback();

    public DismissDialogCallback() {
        super(2);
    }

    @Override
    public final Object invoke(Object dialogInterface, Object which) {
        DialogInterface dialogInterface2 = (DialogInterface) dialogInterface;
        ((Number) which).intValue();
        // A null dialog throws here, before dismiss is reached.
        Intrinsics.checkNotNullParameter(dialogInterface2, "dialog");
        dialogInterface2.dismiss();
        return Unit.INSTANCE;
    }
}
