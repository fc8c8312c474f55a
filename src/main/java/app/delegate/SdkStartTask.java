/*
 * Brings up the SDK's runtime pieces in order: plugins with the app context, the lifecycle
 * manager, sdk.j(), a core-event subscription for AppUpdateTask and the invocation listeners. Any
 * exception is logged and not rethrown. If a step throws, the steps after it never run.
 */
package app.delegate;

import android.content.Context;

import com.instabug.library.Instabug;
import com.instabug.library.InstabugDelegate;
import com.instabug.library.core.eventbus.coreeventbus.SDKCoreEventSubscriber;
import com.instabug.library.core.plugin.a_2;
import com.instabug.library.e_2;
import com.instabug.library.invocation.InvocationManager;
import com.instabug.library.util.InstabugSDKLogger;

import java.util.Objects;

import lifecycle.LifecycleManager;

public final class SdkStartTask implements Runnable {
    public final InstabugDelegate sdk;

    @Override
    public final void run() {
        try {
            // With no application context nothing starts, and the task returns silently.
            if (Instabug.getApplicationContext() == null) return;

            Objects.requireNonNull(sdk);
            final Context context = Instabug.getApplicationContext();

            if (context != null) {
                e_2.m().l(context);
            }
            a_2.e(Instabug.getApplicationContext());
            LifecycleManager.getInstance().start();

            sdk.j();

            Objects.requireNonNull(sdk);
            // SdkStopTask later disposes the disposable kept in sdk.f and sets the field to null.
            sdk.f = SDKCoreEventSubscriber.subscribe(new AppUpdateTask(sdk));
            Objects.requireNonNull(sdk);
            InstabugSDKLogger.d("InstabugDelegate", "Starting Instabug SDK invocation listeners");
            InvocationManager.getInstance().listen();
        } catch (Exception e) {
            // Logs the exception with its message and swallows it, so start failures never reach
            // the executor.
            InstabugSDKLogger.e("InstabugDelegate", e.getMessage(), e);
        }
    }

    public SdkStartTask(InstabugDelegate delegate) {
        sdk = delegate;
    }
}
