// Stand-in for the support-chat SDK (not served): the chat client's HTTP settings: its timeouts.
package httpclient;

public final class ClientSettings {
    public final int connectTimeoutSeconds = 15;
    public final int readTimeoutSeconds = 60;
}
