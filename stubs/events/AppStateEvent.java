// Stand-in (help-centre SDK, not served): a change of the app's or the network's state during an analytics session.
package events;

public final class AppStateEvent {
    public final String sdk, sessionId, state;

    public AppStateEvent(String sdk, String sessionId, String state) {
        this.sdk = sdk;
        this.sessionId = sessionId;
        this.state = state;
    }

    @Override
    public String toString() {
        return "AppStateEvent{" + state + "}";
    }
}
