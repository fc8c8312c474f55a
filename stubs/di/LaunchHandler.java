// Stand-in for the bug-report SDK's APM module (not served): its app-launch cache, which keeps
// each session's saved launch events (in memory) by session id.
package di;

import app.sync.model.EventRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LaunchHandler {
    private final Map<String, List<EventRecord>> launches = new HashMap<>();

    public synchronized void saveLaunch(String sessionId, EventRecord launch) {
        List<EventRecord> list = launches.get(sessionId);
        if (list == null) {
            list = new ArrayList<>();
            launches.put(sessionId, list);
        }
        list.add(launch);
    }
}
