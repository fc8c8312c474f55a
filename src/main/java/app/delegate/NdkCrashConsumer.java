package app.delegate;

import com.instabug.library.InstabugDelegate;
import com.instabug.library.core.eventbus.NDKSessionCrashedEvent;
import com.instabug.library.util.InstabugSDKLogger;

import callbacks.ThrowingConsumer;
import functions.Functions;
import schedulers.IoScheduler;

public final class NdkCrashConsumer implements ThrowingConsumer {
    public final InstabugDelegate sdk;

    @Override
    public final void accept(Object o) throws Exception {
        NDKSessionCrashedEvent ndkSessionCrashedEvent = (NDKSessionCrashedEvent) o;
        InstabugSDKLogger.i("InstabugDelegate", "NDK crashing session found. Sync old sessions");
        // sync old sessions
        sdk.c.c();

        // Overwrites any existing disposable without disposing it.
        sdk.k = sdk.c.a()
                .andThen(sdk.c.d())
                .subscribeOn(IoScheduler.get())
                .subscribe(Functions.EMPTY_ACTION, InstabugSDKLogger.errorConsumer("InstabugDelegate"));
    }

    public NdkCrashConsumer(InstabugDelegate delegate) {
        this.sdk = delegate;
    }
}
