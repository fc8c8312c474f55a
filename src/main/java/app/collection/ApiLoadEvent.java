// Stand-in for a piece of the chat SDK (not served) that its copy in the tree names (see below).
package app.collection;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.handler.InitResultHandler;
import collection.UpsertMessagesPayload;
import com.sendbird.android.exception.SendbirdException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Ends CollectionInitTask's API phase: local copies that the API's messages replaced leave the
 * list, then the init handler gets the loaded messages, or the error (then the list is null).
 */
public final class ApiLoadEvent extends Lambda implements Function1 {

    public final AtomicReference<SendbirdException> exception;
    public final BaseMessageCollection collection;
    public final InitResultHandler handler;
    public final AtomicReference<UpsertMessagesPayload> payload;

    @Override
    public final Object invoke(Object value) {
        UpsertMessagesPayload upserted = this.payload.get();
        if (upserted != null && !upserted.replacedMessages.isEmpty()) {
            this.collection.notifyLocalEvent(CollectionEventSource.MESSAGE_FILL, upserted.replacedMessages);
        }
        if (this.handler != null) {
            List messages = upserted != null ? upserted.messages : null;
            this.handler.onResult(messages, this.exception.get());
        }
        return Unit.INSTANCE;
    }

    public ApiLoadEvent(AtomicReference<SendbirdException> exception, BaseMessageCollection collection, InitResultHandler handler, AtomicReference<UpsertMessagesPayload> payload) {
        super(1);
        this.exception = exception;
        this.collection = collection;
        this.handler = handler;
        this.payload = payload;
    }
}
