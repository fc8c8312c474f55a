/*
 * Stand-in for the mobile-ads SDK's video surface view (not served; ads2 stays out of the build), named by
 * app.challenge.DeferredViewTask, which sends it "surfaceDestroyed" when its surface goes. An event goes
 * to the listener set on the view, with its parameters (name, value, name, value, ...) as a map.
 */
package ads2;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class EventSurfaceView extends View {
    /** Told each event the view sends. */
    public interface Listener {
        void onEvent(String name, Map<String, String> params);
    }

    public Listener listener;

    public EventSurfaceView(Context context) {
        super(context);
    }

    public final void sendEvent(String name, String... params) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i + 1 < params.length; i += 2) {
            map.put(params[i], params[i + 1]);
        }
        Listener target = listener;
        if (target != null) {
            target.onEvent(name, map);
        }
    }
}
