package app.collection;

import app.channel.GroupChannel;

/**
 * Maps a GroupChannel to its synced range; the single shared INSTANCE is stateless.
 */
public final class ChannelUrlGetter extends be0.l_2 implements ae0.l_2 {
    public static final ChannelUrlGetter INSTANCE;

    static {
        INSTANCE = new ChannelUrlGetter();
    }

    @Override
    public final Object invoke(Object o) {
        GroupChannel channel = (GroupChannel) o;
        j3.a0_2.e(channel, "it");
        return channel.getSyncedRange();
    }

    public ChannelUrlGetter() {
        super(1);
    }
}
