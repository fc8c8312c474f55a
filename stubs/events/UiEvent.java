// Stand-in (help-centre SDK, not served): one tracked help-centre UI event with its data.
package events;

import java.util.Map;

public final class UiEvent {
    public final String sdk, sessionId, userSessionId, categoryGroup, rootCategory, name;
    public final Map<String, Object> data;

    public UiEvent(String sdk, String sessionId, String userSessionId, String categoryGroup, String rootCategory, String name, Map<String, Object> data) {
        this.sdk = sdk;
        this.sessionId = sessionId;
        this.userSessionId = userSessionId;
        this.categoryGroup = categoryGroup;
        this.rootCategory = rootCategory;
        this.name = name;
        this.data = data;
    }

    @Override
    public String toString() {
        return "UiEvent{" + name + " " + data + "}";
    }
}
