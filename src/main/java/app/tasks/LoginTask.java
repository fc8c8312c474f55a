/*
 * Runs one of two jobs picked by `kind`. Kind 0 executes the worker held by a WorkerHolder. Any
 * other kind passes a NativeAppLoginMethodHandler, a LoginClient.Request and a Bundle to the
 * handler's static method `a`.
 */
package app.tasks;

import android.os.Bundle;

import com.facebook.login.LoginClient;
import com.facebook.login.NativeAppLoginMethodHandler;

public final class LoginTask implements Runnable {

    public final int kind;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;

    /**
     * The argument types must match the casts of the chosen branch; kind 0 reads only arg0.
     */
    public LoginTask(Object arg0, Object arg1, Object arg2, int kind) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                WorkerHolder workerHolder = (WorkerHolder) arg0;
                workerHolder.worker.execute();
                break;
            default:
                NativeAppLoginMethodHandler.a((NativeAppLoginMethodHandler) arg0, (LoginClient.Request) arg1, (Bundle) arg2);
                break;
        }
    }
}
