package messaging;

import java.util.concurrent.Executor;

import app.camera.ActionRunnable;

/** Receives the connection's text frames and emits each, in order, as a TextMessageEvent on its executor. */
public final class MessageReceiver {
    /** Where the receiver's events go. */
    public interface Events {
        void emit(Object event);
    }

    public final Events events;
    private final Executor executor;

    public MessageReceiver(Events events, Executor executor) {
        this.events = events;
        this.executor = executor;
    }

    public final void onTextMessage(String payload) {
        executor.execute(new ActionRunnable(this, payload, 6));
    }
}
