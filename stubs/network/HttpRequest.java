// Stand-in for the support-chat SDK (not served): an HTTP request the session's transport sends.
package network;

public interface HttpRequest {
}
