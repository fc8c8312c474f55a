package app.db.message;

import app.channel.GroupChannel;
import app.checks.Intrinsics;
import app.functions.BroadcastFunction;
import app.lambda.LambdaBase;

/**
 * Returns a group channel's message chunk; used as the base provider for change logs.
 */
public final class ChannelChunkTsSelector extends LambdaBase implements BroadcastFunction {
    public static final ChannelChunkTsSelector instance = new ChannelChunkTsSelector();

    public ChannelChunkTsSelector() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        GroupChannel groupChannel = (GroupChannel) obj;
        Intrinsics.checkNotNullParameter(groupChannel, "groupChannel");
        return groupChannel.getMessageChunk();
    }
}
