/*
 * Undoes the start path: stops the lifecycle manager, unregisters sdk.a from local broadcasts,
 * disposes the core-event subscription in sdk.f and puts invocation listeners to sleep. Exceptions
 * are logged and swallowed, so one failing step skips the rest.
 */
package app.delegate;

import android.content.Context;

import com.instabug.library.Instabug;
import com.instabug.library.InstabugDelegate;
import com.instabug.library.core.plugin.a_2;
import com.instabug.library.e_2;
import com.instabug.library.invocation.InvocationManager;
import com.instabug.library.util.InstabugSDKLogger;

import java.util.Objects;

import broadcast.LocalBroadcasts;
import io.reactivex.disposables.Disposable;
import lifecycle.LifecycleManager;

public final class SdkStopTask implements Runnable {
    public final InstabugDelegate sdk;

    @Override
    public final void run() {
        try {
            Objects.requireNonNull(sdk);
            Context context = Instabug.getApplicationContext();
            if (context != null) {
                e_2.m().l(context);
            }

            a_2.h();
            LifecycleManager.getInstance().stop();

            // Unregistering needs the context from sdk.i(). Without one, the receiver stays
            // registered.
            if (sdk.i() != null) {
                LocalBroadcasts.getInstance(sdk.i()).unregister(sdk.a);
            }

            // Clearing sdk.f after disposing makes a second stop skip this step and leaves the
            // field empty for SdkStartTask to fill.
            Disposable handleSDKEventsDisposable = sdk.f;
            if (handleSDKEventsDisposable != null) {
                handleSDKEventsDisposable.dispose();
                sdk.f = null;
            }

            Objects.requireNonNull(sdk);
            InstabugSDKLogger.d("InstabugDelegate", "Stopping Instabug SDK invocation listeners");
            InvocationManager.getInstance().sleep();
        } catch (Exception e) {
            // The message and stack trace are logged. The remaining steps after the throwing one
            // are skipped.
            InstabugSDKLogger.e("InstabugDelegate", e.getMessage(), e);
        }
    }

    public SdkStopTask(InstabugDelegate delegate) {
        sdk = delegate;
    }
}
