/*
 * Function object, reached through a shared instance, that takes a group channel, rejects null and
 * returns that channel's message chunk, exactly as ChannelChunkTsSelector does.
 */
package app.db.message;

import app.channel.GroupChannel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChannelTokenSelector extends Lambda implements Function1 {
    public static final ChannelTokenSelector instance = new ChannelTokenSelector();

    public ChannelTokenSelector() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        GroupChannel groupChannel = (GroupChannel) obj;
        Intrinsics.checkNotNullParameter(groupChannel, "groupChannel");
        return groupChannel.getMessageChunk();
    }
}
