/*
 * Builds an "_err" event from the given origin and params, stamped with the current wall-clock
 * time, and passes it with the origin to the AppContext's processEvent.
 */
package app.concurrent;

import android.os.Bundle;

import holder.ContextHolder;

import java.util.Objects;

public final class ErrorEventTask implements Runnable {
    public final ContextHolder context;
    public final String origin;
    public final Bundle params;

    @Override
    public final void run() {
        EventManager eventManager = ((AppContext) this.context.value).runtime.eventManager();
        String origin = this.origin;
        Bundle bundle = this.params;
        // Only checks that the runtime clock exists; the timestamp itself comes from
        // System.currentTimeMillis. context.value must hold an AppContext, or the casts fail.
        Objects.requireNonNull(((AppContext) this.context.value).runtime.clock);
        SignUpInfoBinding event = eventManager.buildEvent(origin, "_err", bundle, "auto", System.currentTimeMillis(), false);
        ((AppContext) this.context.value).processEvent(event, this.origin);
    }

    public ErrorEventTask(ContextHolder context, String origin, Bundle params) {
        this.context = context;
        this.origin = origin;
        this.params = params;
    }
}
