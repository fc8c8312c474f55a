/*
 * Builds a POST request that uploads a crash report's state log items to that crash's state_logs
 * endpoint, and hands out one shared factory. buildStateLogRequest puts the crash token into the
 * path, then adds one request parameter for each log item that has a key. getInstance creates the
 * factory on first use and returns that same object afterwards.
 */
package app.crashes;

import app.crashes.model.CrashReport;

import com.instabug.library.model.State;
import com.instabug.library.networkv2.ReactiveNetworkManager;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.networkv2.request.RequestParameter;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;

public final class CrashStateRequestFactory {
    public static CrashStateRequestFactory instance;
    public ReactiveNetworkManager networkManager = new ReactiveNetworkManager();

    public final Request buildStateLogRequest(CrashReport crashReport) throws JSONException {
        // The token replaces the placeholder in the path, so the token "abc" gives
        // "/crashes/abc/state_logs".
        Request.Builder builder = new Request.Builder().endpoint("/crashes/:crash_token/state_logs".replaceAll(":crash_token", crashReport.crashToken)).method("POST");
        State state = crashReport.state;
        if (state != null) {
            ArrayList<State.StateItem> logsItems = state.getLogsItems();
            if (logsItems != null && logsItems.size() > 0) {
                Iterator<State.StateItem> it2 = logsItems.iterator();
                while (it2.hasNext()) {
                    State.StateItem next = it2.next();
                    // An item with a null key is skipped, and a null value is sent as an empty
                    // string, so every parameter has a non-null key and value.
                    if (next.getKey() != null) {
                        String key = next.getKey();
                        String str = "";
                        if (next.getValue() != null) {
                            str = next.getValue();
                        }
                        builder.addParameter(new RequestParameter(key, str));
                    }
                }
            }
        }
        // With a null state or an empty log list, the request is still built and carries no
        // parameters.
        return builder.build();
    }

    /**
     * The method is synchronized and also locks the class, so concurrent first calls create only
     * one instance.
     */
    public static synchronized CrashStateRequestFactory getInstance() {
        CrashStateRequestFactory crashStateRequestFactory;
        synchronized (CrashStateRequestFactory.class) {
            if (instance == null) {
                instance = new CrashStateRequestFactory();
            }
            crashStateRequestFactory = instance;
        }
        return crashStateRequestFactory;
    }
}
