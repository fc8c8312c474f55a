package app.delegate;

import com.instabug.library.core.eventbus.coreeventbus.SDKCoreEvent;

public final class NetworkActivatedListener implements ic0.e_2 {

    public final com.instabug.library.b_2 core;

    public NetworkActivatedListener(com.instabug.library.b_2 core) {
        this.core = core;
    }

    @Override
    public void accept(Object o) throws Exception {
        SDKCoreEvent event = (SDKCoreEvent) o;
        // Only a network event with value activated reaches core.b(); every other event is
        // ignored.
        if (event.getType().equals("network") && event.getValue().equals("activated")) {
            core.b();
        }
    }
}
