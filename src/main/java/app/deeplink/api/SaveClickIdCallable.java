/*
 * Holds the deferred work for a click id received while signed out. It saves the id through
 * HcCache, queues an UpdateImpactClickIdAction on the session store's token callbacks, and returns
 * Unit for the caller to map.
 */
package app.deeplink.api;

import app.driver.SessionStore;

import io.reactivex.schedulers.Schedulers;

import java.util.Objects;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SaveClickIdCallable implements Callable {
    public final String $clickId;
    public final ImpactTracker this$0;

    public SaveClickIdCallable(ImpactTracker impactTracker, String str) {
        this.this$0 = impactTracker;
        this.$clickId = str;
    }

    @Override
    public final Object call() {
        ImpactTracker impactTracker = this.this$0;
        String str = this.$clickId;
        Intrinsics.checkNotNullParameter(impactTracker, "this$0");
        Intrinsics.checkNotNullParameter(str, "$clickId");
        // The subscription is fire-and-forget: observeOn sets the io scheduler for delivering a
        // result that is then discarded.
        impactTracker.hcCache.persistClickId(str).observeOn(Schedulers.io()).subscribe();
        SessionStore sessionStore = impactTracker.userManager;
        UpdateImpactClickIdAction action = new UpdateImpactClickIdAction(impactTracker, str);
        Objects.requireNonNull(sessionStore);
        // Each call appends another action, so tracking twice before sign-in queues two actions.
        sessionStore.tokenCallbacks.add(action);
        return Unit.INSTANCE;
    }
}
