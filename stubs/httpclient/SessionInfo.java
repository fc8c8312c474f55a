// Stand-in for the support-chat SDK (not served): a session the server handed out: its id, key and
// affinity token, sent with every later request, and the long-poll timeout.
package httpclient;

public final class SessionInfo {
    public final String sessionId;
    public final String sessionKey;
    public final String affinityToken;
    public final int clientPollTimeout;

    public SessionInfo(String sessionId, String sessionKey, String affinityToken, int clientPollTimeout) {
        this.sessionId = sessionId;
        this.sessionKey = sessionKey;
        this.affinityToken = affinityToken;
        this.clientPollTimeout = clientPollTimeout;
    }
}
