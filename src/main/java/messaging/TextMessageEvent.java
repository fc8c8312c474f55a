package messaging;

/** A text frame received on the connection, with its payload. */
public final class TextMessageEvent {
    public final String payload;

    public TextMessageEvent(String payload) {
        this.payload = payload;
    }
}
