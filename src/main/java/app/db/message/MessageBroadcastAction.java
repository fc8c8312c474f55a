package app.db.message;

import app.channel2.ChannelCallback;
import app.checks.Intrinsics;
import app.core.Unit;
import app.functions.BroadcastFunction;
import app.lambda.LambdaBase;
import app.message.model.BaseMessage;

/**
 * Broadcast step that hands one message to each registered channel callback it is invoked with.
 */
public final class MessageBroadcastAction extends LambdaBase implements BroadcastFunction {
    public final BaseMessage message;

    public MessageBroadcastAction(BaseMessage baseMessage) {
        super(1);
        this.message = baseMessage;
    }

    @Override
    public Object invoke(Object obj) {
        ChannelCallback callback = (ChannelCallback) obj;
        // The broadcaster passes each callback as the sole argument; a null one fails here.
        Intrinsics.checkNotNullParameter(callback, "$this$broadcastInternal");
        callback.onMessage(this.message);
        return Unit.INSTANCE;
    }
}
