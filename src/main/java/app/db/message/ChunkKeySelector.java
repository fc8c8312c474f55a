package app.db.message;

import app.channel.GroupChannel;

/**
 * Selector giving a group channel's chunk key. Applied only through ChannelExtensions.applyTo,
 * which is expected to pass it GroupChannel instances.
 */
public final class ChunkKeySelector extends be0.l_2 implements ae0.l_2 {
    public static final ChunkKeySelector INSTANCE = new ChunkKeySelector();

    public ChunkKeySelector() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        GroupChannel channel = (GroupChannel) o;
        return channel.getChunkKey();
    }
}
