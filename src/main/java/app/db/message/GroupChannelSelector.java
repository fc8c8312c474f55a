/*
 * Maps a group channel to its lastSyncedAt value, which MessageDaoImpl.loadMessages applies
 * through ChannelCache.withChannel as the lower bound for older messages.
 */
package app.db.message;

import app.channel.GroupChannel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GroupChannelSelector extends Lambda implements Function1 {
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
