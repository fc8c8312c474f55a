package app.db.message;

import app.channel.GroupChannel;

/**
 * Selector giving a group channel's lastSyncedAt, which may be null.
 */
public final class GroupChannelSelector extends be0.l_2 implements ae0.l_2 {
    public static final GroupChannelSelector INSTANCE = new GroupChannelSelector();

    public GroupChannelSelector() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        GroupChannel groupChannel = (GroupChannel) o;
        return groupChannel.lastSyncedAt;
    }
}
