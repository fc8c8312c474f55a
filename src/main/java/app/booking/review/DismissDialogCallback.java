package app.booking.review;

import functions.CoroutineBlock;

import android.content.DialogInterface;

import runtime.LambdaBase;

import intrinsics.Intrinsics;

import units.Unit;

/**
 * Stateless callback that only dismisses the dialog. It is shared through INSTANCE.
 */
public final class DismissDialogCallback extends LambdaBase implements CoroutineBlock {

    public static final DismissDialogCallback INSTANCE = new DismissDialogCallback();

    public DismissDialogCallback() {
        super(2);
    }

    @Override
    public final Object invoke(Object dialogInterface, Object which) {
        DialogInterface dialogInterface2 = (DialogInterface) dialogInterface;
        ((Number) which).intValue();
        Intrinsics.checkNotNullParameter(dialogInterface2, "dialog");
        dialogInterface2.dismiss();
        return Unit.INSTANCE;
    }
}
