/*
 * A fetch failure is replaced by SendBirdMessageFetchError, so the original exception is dropped.
 * A null list without an error emits nothing. Nothing here completes the emitter, so the stream
 * stays open for further loads.
 */
package app.chat;

import com.welvolin.chat.channels.data.HcMessageAction;
import com.welvolin.chat.data.MessagesEvent;
import com.welvolin.chat.data.SendBirdMessageFetchError;
import com.sendbird.android.exception.SendbirdException;

import java.util.List;

import app.handler.MessagesHandler;
import io.reactivex.ObservableEmitter;

/**
 * Wraps the previous (older) messages a collection loaded in an INSERT event for the emitter.
 */
public final class PreviousMessagesCallback implements MessagesHandler {
    public final ObservableEmitter emitter;

    public PreviousMessagesCallback(final ObservableEmitter $emitter) {
        super();
        this.emitter = $emitter;
    }

    @Override
    public final void onResult(final List list, final SendbirdException ex) {
        if (ex != null) {
            this.emitter.onError(new SendBirdMessageFetchError());
        }
        else if (list != null) {
            this.emitter.onNext(new MessagesEvent(HcMessageAction.INSERT, list));
        }
    }
}
