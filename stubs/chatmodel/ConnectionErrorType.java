// Stand-in for the support-chat SDK (not served): why the connection to the chat service broke.
package chatmodel;

public enum ConnectionErrorType {
    Unknown, ServiceDisconnected
}
