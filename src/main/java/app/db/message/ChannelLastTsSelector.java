package app.db.message;

import app.channel.GroupChannel;
import app.checks.Intrinsics;
import app.functions.BroadcastFunction;
import app.lambda.LambdaBase;

/**
 * Returns a group channel's message chunk; its logic matches the other two chunk selectors.
 */
public final class ChannelLastTsSelector extends LambdaBase implements BroadcastFunction {
    public static final ChannelLastTsSelector instance = new ChannelLastTsSelector();

    public ChannelLastTsSelector() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        GroupChannel groupChannel = (GroupChannel) obj;
        Intrinsics.checkNotNullParameter(groupChannel, "groupChannel");
        return groupChannel.getMessageChunk();
    }
}
