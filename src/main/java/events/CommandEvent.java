package events;

/** A command posted on the EventBus to the capture session; 4 cancels it. */
public final class CommandEvent {
    public final int code;

    public CommandEvent(int code) {
        this.code = code;
    }
}
