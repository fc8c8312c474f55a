/*
 * Per-listener action for a broadcast: given each channel callback, it delivers the one message
 * captured at construction through onMessage and returns Unit.
 */
package app.db.message;

import app.channel2.ChannelCallback;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.message.model.BaseMessage;

public final class MessageBroadcastAction extends Lambda implements Function1 {
    public final BaseMessage message;

    public MessageBroadcastAction(BaseMessage baseMessage) {
        super(1);
        this.message = baseMessage;
    }

    @Override
    public Object invoke(Object obj) {
        ChannelCallback callback = (ChannelCallback) obj;
        // A null callback fails this check before onMessage is reached.
        Intrinsics.checkNotNullParameter(callback, "$this$broadcastInternal");
        callback.onMessage(this.message);
        return Unit.INSTANCE;
    }
}
