package app.chat;

import com.welvolin.chat.channels.data.HcMessageAction;
import com.welvolin.chat.data.MessagesEvent;
import com.welvolin.chat.data.SendBirdMessageFetchError;
import com.sendbird.android.exception.SendbirdException;

import java.util.List;

/**
 * Wraps fetched messages in an INSERT event for the emitter.
 */
public final class MessageFetchCallback implements m60.c_2 {
    public final ec0.g_2 emitter;

    public MessageFetchCallback(final ec0.g_2 $emitter) {
        super();
        this.emitter = $emitter;
    }

    @Override
    public final void a(final List list, final SendbirdException ex) {
        // The SDK exception is replaced by SendBirdMessageFetchError, so its details are not
        // passed on. A null list with no error emits nothing.
        if (ex != null) {
            this.emitter.onError(new SendBirdMessageFetchError());
        }
        else if (list != null) {
            this.emitter.b(new MessagesEvent(HcMessageAction.INSERT, list));
        }
    }
}
