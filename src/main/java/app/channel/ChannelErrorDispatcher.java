package app.channel;

import base.Unit;
import callback.ChannelCallback;
import com.sendbird.android.exception.SendbirdException;
import functions.BroadcastFunction;
import internal.LambdaBase;
import util.Checks;

/**
 * Event-bus action that delivers one channel and exception pair. Every channel callback it is
 * invoked with receives the same pair.
 */
public final class ChannelErrorDispatcher extends LambdaBase implements BroadcastFunction {
    public final GroupChannel $channel;
    public final SendbirdException $exception;

    public ChannelErrorDispatcher(GroupChannel groupChannel, SendbirdException sendbirdException) {
        super(1);
        this.$channel = groupChannel;
        this.$exception = sendbirdException;
    }

    @Override
    public final Object invoke(Object object) {
        ChannelCallback channelCallback = (ChannelCallback) object;
        Checks.checkNotNull(channelCallback, "it");
        channelCallback.onResult(this.$channel, this.$exception);
        return Unit.INSTANCE;
    }
}
