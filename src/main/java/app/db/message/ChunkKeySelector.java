package app.db.message;

import app.channel.GroupChannel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Selector giving a group channel's chunk key. Applied only through ChannelCache.withChannel,
 * which is expected to pass it GroupChannel instances.
 */
public final class ChunkKeySelector extends Lambda implements Function1 {
    public static final ChunkKeySelector INSTANCE = new ChunkKeySelector();

    public ChunkKeySelector() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        GroupChannel channel = (GroupChannel) o;
        return channel.getMessageChunk();
    }
}
