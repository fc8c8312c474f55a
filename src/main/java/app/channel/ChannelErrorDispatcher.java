/*
 * Captures a GroupChannel and an exception. When invoked with a ChannelCallback, it reports both
 * together through onResult.
 */
package app.channel;

import kotlin.Unit;
import callback.ChannelCallback;
import com.sendbird.android.exception.SendbirdException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelErrorDispatcher extends Lambda implements Function1 {
    public final GroupChannel $channel;
    public final SendbirdException $exception;

    public ChannelErrorDispatcher(GroupChannel groupChannel, SendbirdException sendbirdException) {
        super(1);
        this.$channel = groupChannel;
        this.$exception = sendbirdException;
    }

    @Override
    public final Object invoke(Object object) {
        // Only the callback argument is null-checked; the channel and exception are forwarded
        // exactly as captured, null included.
        ChannelCallback channelCallback = (ChannelCallback) object;
        Intrinsics.checkNotNull(channelCallback, "it");
        channelCallback.onResult(this.$channel, this.$exception);
        return Unit.INSTANCE;
    }
}
