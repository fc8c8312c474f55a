// Stand-in for the support-chat SDK (not served): details of an ended chat.
package chatstate;

public final class ChatEndedInfo {
    public final String message;

    public ChatEndedInfo(String message) {
        this.message = message;
    }
}
