// Stand-in for a piece of the chat SDK (not served) that its copy in the tree names (see below).
package app.collection;

import java.util.concurrent.atomic.AtomicReference;

import app.handler.InitResultHandler;
import com.sendbird.android.exception.SendbirdException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Tells the init handler that the cached messages are loaded (CollectionInitTask's first phase);
 * the API load follows. Nothing when the collection has no handler.
 */
public final class CacheLoadEvent extends Lambda implements Function1 {

    public final AtomicReference<SendbirdException> exception;
    public final BaseMessageCollection collection;
    public final InitResultHandler handler;

    @Override
    public final Object invoke(Object value) {
        if (this.handler != null) {
            this.handler.onStarted();
        }
        return Unit.INSTANCE;
    }

    public CacheLoadEvent(AtomicReference<SendbirdException> exception, BaseMessageCollection collection, InitResultHandler handler) {
        super(1);
        this.exception = exception;
        this.collection = collection;
        this.handler = handler;
    }
}
