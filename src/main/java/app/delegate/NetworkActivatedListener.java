/*
 * A consumer of core events that calls b() on the core object only for an event with type
 * "network" and value "activated", ignoring every other event.
 */
package app.delegate;

import com.instabug.library.core.eventbus.coreeventbus.SDKCoreEvent;
import io.reactivex.functions.Consumer;

public final class NetworkActivatedListener implements Consumer {

    public final com.instabug.library.b_2 core;

    public NetworkActivatedListener(com.instabug.library.b_2 core) {
        this.core = core;
    }

    @Override
    public void accept(Object o) throws Exception {
        // The cast throws ClassCastException if anything other than an SDKCoreEvent is delivered.
        SDKCoreEvent event = (SDKCoreEvent) o;
        if (event.getType().equals("network") && event.getValue().equals("activated")) {
            core.b();
        }
    }
}
