/*
 * Single-argument function object that returns a group channel's message chunk. MessageSyncRunner
 * passes its shared instance to ChannelCache.withChannel when computing the change logs start
 * point.
 */
package app.db.message;

import app.channel.GroupChannel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChannelChunkTsSelector extends Lambda implements Function1 {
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
