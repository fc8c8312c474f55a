/*
 * Handles core events for the delegate. A features-fetched event may post CustomizationTask to the
 * main thread and calls sdk.q.a() only the first time. A network-activated event calls sdk.q.a()
 * every time.
 */
package app.delegate;

import android.os.Handler;
import android.os.Looper;

import com.instabug.library.Feature;
import com.instabug.library.InstabugDelegate;
import com.instabug.library.core.eventbus.coreeventbus.SDKCoreEvent;
import com.instabug.library.e_2;

import java.util.Objects;

import io.reactivex.functions.Consumer;
import customization.CustomizationTask;

public final class SdkEventConsumer implements Consumer {
    public final InstabugDelegate sdk;

    @Override
    public final void accept(Object o) throws Exception {
        SDKCoreEvent sdkCoreEvent = (SDKCoreEvent) o;
        // The type check ignores case but the value check does not, so a value of "Fetched" is
        // skipped. The network branch is case-sensitive on both.
        if (sdkCoreEvent.getType().equalsIgnoreCase("features")
                && sdkCoreEvent.getValue().equals("fetched")) {
            Objects.requireNonNull(sdk);
            if (e_2.m().h(Feature.VP_CUSTOMIZATION) == Feature.State.ENABLED) {
                // Posting to the main looper runs CustomizationTask on the UI thread, whatever
                // thread delivered the event.
                new Handler(Looper.getMainLooper()).post(new CustomizationTask());

            }

            // sdk.r is set here and never cleared in this class, so later features events skip
            // sdk.q.a().
            if (!sdk.r) {
                sdk.q.a();
                sdk.r = true;
            }
        } else if (sdkCoreEvent.getType().equals("network") && sdkCoreEvent.getValue().equals("activated")) {

            sdk.q.a();
        }
    }

    public SdkEventConsumer(InstabugDelegate delegate) {
        this.sdk = delegate;
    }
}
