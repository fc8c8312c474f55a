/*
 * Delivers a change-logs outcome to a ChannelListResultCallback. When the shared error holder
 * contains an exception, the callback gets only that error; otherwise it gets the stored channel
 * list with a null error.
 */
package app.collection;

import app.channel.GroupChannel;
import app.handler.ChannelListResultCallback;
import com.sendbird.android.exception.SendbirdException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import java.util.List;

public final class ChangeLogsResultLambda extends Lambda implements Function1 {

    public final Ref.ObjectRef<SendbirdException> error;
    public final List<GroupChannel> channels;

    public final GroupChannelCollection collection;

    @Override
    public final Object invoke(Object value) {
        ChannelListResultCallback value2 = (ChannelListResultCallback) value;

        // The holder is read when the function runs, not when it is built, so an error stored into
        // it after construction still takes precedence over the channel list.
        Object errObj = this.error.element;

        if (errObj != null) {
            SendbirdException ex = (SendbirdException) errObj;
            value2.onResult(null, ex);
        } else {
            List channels = this.channels;
            value2.onResult(channels, null);
        }

        return Unit.INSTANCE;
    }

    public ChangeLogsResultLambda(Ref.ObjectRef<SendbirdException> err, List<GroupChannel> channels, GroupChannelCollection collection) {
        super(1);
        this.error = err;
        this.channels = channels;
        this.collection = collection;
    }
}
