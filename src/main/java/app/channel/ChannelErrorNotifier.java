/*
 * Holds a GroupChannel and an exception until it is invoked. Invoking it with a ChannelCallback
 * hands both to onResult in a single call.
 */
package app.channel;

import kotlin.Unit;
import callback.ChannelCallback;
import com.sendbird.android.exception.SendbirdException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelErrorNotifier extends Lambda implements Function1 {
    public final GroupChannel $channel;
    public final SendbirdException $exception;

    public ChannelErrorNotifier(GroupChannel groupChannel, SendbirdException sendbirdException) {
        super(1);
        this.$channel = groupChannel;
        this.$exception = sendbirdException;
    }

    @Override
    public final Object invoke(Object object) {
        // A null callback fails at checkNotNull; the captured channel and exception are never
        // checked and pass through as given.
        ChannelCallback channelCallback = (ChannelCallback) object;
        Intrinsics.checkNotNull(channelCallback, "it");
        channelCallback.onResult(this.$channel, this.$exception);
        return Unit.INSTANCE;
    }
}
