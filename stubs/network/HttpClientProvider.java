// Stand-in for the support-chat SDK (not served): holds the session's HTTP client.
package network;

public interface HttpClientProvider {
}
