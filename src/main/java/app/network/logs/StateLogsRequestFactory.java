/*
 * Builds a POST request that uploads a crash's state log entries to that crash's state_logs
 * endpoint, adding one request parameter per entry. A lazily created shared instance also holds a
 * reactive network manager.
 */
package app.network.logs;

import app.crash.Crash;

import com.instabug.library.model.State;
import com.instabug.library.networkv2.ReactiveNetworkManager;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.networkv2.request.RequestParameter;

import java.util.ArrayList;

import org.json.JSONException;

public final class StateLogsRequestFactory {
    public static StateLogsRequestFactory instance;
    public ReactiveNetworkManager networkManager = new ReactiveNetworkManager();

    /**
     * Creates the shared instance on the first call and returns that same instance afterwards.
     */
    public static StateLogsRequestFactory getInstance() {
        if (instance == null) {
            instance = new StateLogsRequestFactory();
        }
        return instance;
    }

    public final Request buildStateLogsRequest(final Crash logsRequest) throws JSONException {
        Request.Builder builder = new Request.Builder();
        String crashToken = logsRequest.crashToken;
        // A null token leaves an empty path segment, giving /crashes//state_logs.
        if (crashToken == null) {
            crashToken = "";
        }
        Request.Builder requestBuilder = builder.endpoint("/crashes/:crash_token/state_logs".replaceAll(":crash_token", crashToken)).method("POST");
        State state = logsRequest.state;
        if (state != null) {
            ArrayList<State.StateItem> logsItems = state.getLogsItems();
            if (logsItems != null && logsItems.size() > 0) {
                for (State.StateItem stateItem : logsItems) {
                    // Entries with a null key are skipped, and a null value is sent as an empty
                    // string.
                    if (stateItem.getKey() != null) {
                        requestBuilder.addParameter(new RequestParameter<>(
                                stateItem.getKey(), stateItem.getValue() != null ? stateItem.getValue() : ""));
                    }
                }
            }
        }
        return requestBuilder.build();
    }
}
