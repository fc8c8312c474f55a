package app.home;

import android.content.DialogInterface;

import j3.a0_2;

public final class DismissCallbackListener implements DialogInterface.OnDismissListener {
    public final ae0.a_2 onFinished;

    public DismissCallbackListener(ae0.a_2 onFinished) {
        this.onFinished = onFinished;
    }

    /**
     * Runs the callback on every dismissal of the dialog it is attached to, including dismissals
     * without a user choice.
     */
    @Override
    public final void onDismiss(DialogInterface dialog) {
        ae0.a_2 onFinished = this.onFinished;
        a0_2.e(onFinished, "$onFinished");
        onFinished.invoke();
    }
}
