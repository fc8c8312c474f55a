// Stand-in (help-centre SDK, not served): the app an analytics session runs in.
package events;

public final class AppEvent {
    public final String sdk, sessionId, description;

    public AppEvent(String sdk, String sessionId, String description) {
        this.sdk = sdk;
        this.sessionId = sessionId;
        this.description = description;
    }

    @Override
    public String toString() {
        return "AppEvent{" + sdk + ", " + description + "}";
    }
}
