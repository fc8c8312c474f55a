/*
 * Receives the result of a message collection's initial load and forwards it to the Rx emitter.
 * Any SDK error is replaced by a SendBirdMessageFetchError, which terminates the stream. A
 * non-null list becomes one INSERT event, and a null list with no error emits nothing.
 */
package app.chat;

import com.welvolin.chat.channels.data.HcMessageAction;
import com.welvolin.chat.data.MessagesEvent;
import com.welvolin.chat.data.SendBirdMessageFetchError;
import com.sendbird.android.exception.SendbirdException;

import java.util.List;

import app.handler.InitResultHandler;
import app.message.model.BaseMessage;
import io.reactivex.ObservableEmitter;

public final class MessageFetchCallback implements InitResultHandler {
    public final ObservableEmitter<MessagesEvent> emitter;
    
    public MessageFetchCallback(final ObservableEmitter<MessagesEvent> emitter) {
        this.emitter = emitter;
    }
    
    @Override
    public final void onStarted() {
    }
    
    @Override
    public final void onResult(final List<? extends BaseMessage> list, final SendbirdException ex) {
        if (ex != null) {
            this.emitter.onError(new SendBirdMessageFetchError());
            return;
        }
        if (list != null) {
            this.emitter.onNext(new MessagesEvent(HcMessageAction.INSERT, list));
        }
    }
}
