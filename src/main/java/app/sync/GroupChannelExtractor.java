package app.sync;

import functions.BroadcastFunction;

import app.channel.GroupChannel;

import runtime.LambdaBase;

/**
 * Maps a group channel to its message chunk, which may be null.
 */
public final class GroupChannelExtractor extends LambdaBase implements BroadcastFunction {
    public static final GroupChannelExtractor INSTANCE = new GroupChannelExtractor();

    public GroupChannelExtractor() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        GroupChannel it = (GroupChannel)o;
        return it.getMessageChunk();
    }
}
