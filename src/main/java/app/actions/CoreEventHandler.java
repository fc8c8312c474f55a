/*
 * Handles SDK core events delivered through an RxJava Consumer by logging each one and then
 * dispatching on its type and value. A started session starts the report categories job. A
 * logged-out user resets the last bug time and clears the cached user data. An activated network
 * starts the network tracker. Any other type or value returns without further effect.
 */
package app.actions;

import android.content.Context;

import androidx.camera.core.StringBuilderFactory;

import com.instabug.library.core.eventbus.coreeventbus.SDKCoreEvent;
import com.instabug.library.util.InstabugSDKLogger;

import io.reactivex.functions.Consumer;
import network.NetworkTracker;
import report.categories.ReportCategoriesJob;
import settings.CacheManager2;
import bugreport.settings.PreferencesStore;

public final class CoreEventHandler implements Consumer {
    public CoreEventHandler(Context context) {
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The cast assumes only SDKCoreEvent objects reach this consumer; any other object throws
        // ClassCastException.
        SDKCoreEvent event = (SDKCoreEvent) obj;
        StringBuilder builder = StringBuilderFactory.create("receive new core event: ");
        builder.append(event.toString());
        InstabugSDKLogger.v(CoreEventsSubscriber.class, builder.toString());
        String type = event.getType();
        // A switch on a String calls equals, so a null type throws NullPointerException before any
        // case runs.
        switch (type) {
            case "session":
                if (event.getValue().equals("started")) {
                    ReportCategoriesJob.getInstance().start();
                    return;
                }
                return;
            case "user":
                if (event.getValue().equals("logged_out")) {
                    // Forget the last bug time and the stored user data of the logged-out user
                    PreferencesStore store = PreferencesStore.getInstance();
                    // The preferences are written only when the store instance exists, but the
                    // cached user data is cleared either way.
                    if (store != null) {
                        store.editor.putLong("last_bug_time", 0L);
                        store.editor.apply();
                    }
                    CacheManager2.getInstance().setUserData(null);
                    return;
                }
                return;
            case "invocation":
                event.getValue().equals("invoked");
                return;
            case "network":
                if (event.getValue().equals("activated")) {
                    NetworkTracker.getInstance().start();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
