/*
 * Handles an NDK-crashed-session event by logging it, calling sdk.c.c() and then starting an
 * IO-thread chain. The chain's disposable is stored in sdk.k on the delegate.
 */
package app.delegate;

import com.instabug.library.InstabugDelegate;
import com.instabug.library.core.eventbus.NDKSessionCrashedEvent;
import com.instabug.library.util.InstabugSDKLogger;

import io.reactivex.functions.Consumer;
import functions.Functions;
import io.reactivex.schedulers.Schedulers;

public final class NdkCrashConsumer implements Consumer {
    public final InstabugDelegate sdk;

    @Override
    public final void accept(Object o) throws Exception {
        // Any other event type delivered here fails this cast with ClassCastException.
        NDKSessionCrashedEvent ndkSessionCrashedEvent = (NDKSessionCrashedEvent) o;
        InstabugSDKLogger.i("InstabugDelegate", "NDK crashing session found. Sync old sessions");
        // sync old sessions
        sdk.c.c();

        // sdk.c.a() completes before sdk.c.d() starts, both on the IO scheduler. Completion is
        // ignored and errors are only logged. SessionCleanupTask and the session FINISH path later
        // dispose sdk.k.
        sdk.k = sdk.c.a()
                .andThen(sdk.c.d())
                .subscribeOn(Schedulers.io())
                .subscribe(Functions.EMPTY_ACTION, InstabugSDKLogger.errorConsumer("InstabugDelegate"));
    }

    public NdkCrashConsumer(InstabugDelegate delegate) {
        this.sdk = delegate;
    }
}
