/*
 * Handles session state changes for the delegate. On FINISH it logs the end time, queues
 * SessionEndTask unless a_2.g() is true, disposes the delegate's subscriptions and may sleep
 * plugins. On START it refreshes the sessions config, logs device details, debounces an
 * orchestrator run, subscribes to core events if not subscribed and may wake plugins. After either
 * branch, and for any other state, it posts a ContextTask if the delegate's weak context is still
 * reachable.
 */
package app.delegate;

import android.content.Context;

import com.instabug.library.InstabugDelegate;
import com.instabug.library.InstabugState;
import com.instabug.library.PresentationManager;
import com.instabug.library.core.eventbus.coreeventbus.SDKCoreEventSubscriber;
import com.instabug.library.core.plugin.Plugin;
import com.instabug.library.core.plugin.a_2;
import com.instabug.library.model.session.SessionState;
import com.instabug.library.model.session.config.SessionsConfig;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.util.DeviceStateProvider;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.threading.PoolProvider;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Objects;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import sessions.SessionDetails;

public final class SessionStateConsumer implements Consumer {
    public final InstabugDelegate sdk;

    @Override
    public final void accept(Object o) throws Exception {
        // A non-SessionState argument fails this cast with ClassCastException.
        SessionState sessionState = (SessionState) o;
        Context context;
        if (sessionState.equals(SessionState.FINISH)) {
            InstabugSDKLogger.logEndSession(System.currentTimeMillis());

            if (!a_2.g()) {
                Objects.requireNonNull(sdk);
                PoolProvider.postIOTask(new SessionEndTask(sdk));
            }
            // sdk.i holds the core-event subscription made on START. Disposing and nulling it lets
            // the null check in the START branch subscribe again next session.
            Disposable subscription = sdk.i;
            if (subscription != null) {
                subscription.dispose();
                sdk.i = null;
            }

            // If the state is DISABLED only sdk.b() runs and sdk.g and sdk.k stay as they are.
            // Otherwise both are disposed and set to null.
            if (sdk.m() == InstabugState.DISABLED) {
                sdk.b();
            } else {
                Disposable disposable = sdk.g;
                if (disposable != null) {
                    disposable.dispose();
                    sdk.g = null;
                }
                Disposable disposable1 = sdk.k;
                if (disposable1 != null) {
                    disposable1.dispose();
                    sdk.k = null;
                }
            }

            // The a_2.b list is walked while holding the a_2.a lock. Plugins sleep, and
            // PresentationManager is released, only when a_2.d("sleep()") returns true.
            synchronized (a_2.a) {
                if (a_2.d("sleep()")) {
                    for (Plugin plugin : (ArrayList<Plugin>) a_2.b) {
                        plugin.sleepIfPossible();
                    }

                    PresentationManager.release();
                }
            }
        } else if (sessionState.equals(SessionState.START)) {
            // the sessions configuration is refreshed from the settings once a session starts
            SessionsConfig config = SettingsManager.getInstance().getSessionsSyncConfigurations();
            sdk.c.a = config;

            context = sdk.i();
            // Free memory is read only when the context is reachable. Otherwise it stays -1, so
            // SessionDetails carries -1 for a missing context.
            Reference<Context> contextRef = new WeakReference<>(context);
            String sdkVersion = DeviceStateProvider.getSdkVersion();
            String deviceOs = DeviceStateProvider.getOS();
            long freeMemory = -1;
            Context referencedContext = contextRef.get();
            if (referencedContext != null) {
                freeMemory = DeviceStateProvider.getFreeMemory(referencedContext);
            }
            String appToken = SettingsManager.getInstance().getAppToken();
            SessionDetails deviceInfo = new SessionDetails(appToken, deviceOs, sdkVersion, freeMemory);

            InstabugSDKLogger.logSessionDetails(deviceInfo);

            // The orchestrator task gets this consumer so it can reach the delegate through
            // sessionStateConsumer.sdk. The task goes through sdk.n.debounce and does not run
            // directly here.
            sdk.n.debounce(new ActionsOrchestratorTask(this));
            // Subscribes only when no handle is held, so repeated START events don't stack
            // SdkEventConsumer subscriptions.
            if (sdk.i == null) {
                sdk.i = SDKCoreEventSubscriber.subscribe(new SdkEventConsumer(sdk));
            }

            sdk.b();

            Objects.requireNonNull(sdk);
            PoolProvider.postIOTask(new SessionStartTask());

            // Plugins wake only when a_2.d("wake()") returns true, and the list is walked while
            // holding the a_2.a lock.
            synchronized (a_2.a) {
                if (a_2.d("wake()")) {
                    for (Plugin plugin : (ArrayList<Plugin>) a_2.b) {
                        plugin.wakeIfPossible();
                    }
                }
            }
        }
        // Runs for every state value. A weak reference that has been cleared is logged as an error
        // and no task is posted.
        Reference reference = sdk.e;
        if (reference != null) {
            context = (Context) reference.get();
            if (context != null) {
                PoolProvider.postIOTask(new ContextTask(context));
            } else {
                InstabugSDKLogger.e(sdk, "Context is null.");
            }
        }
    }

    public SessionStateConsumer(InstabugDelegate delegate) {
        super();
        this.sdk = delegate;
    }
}
