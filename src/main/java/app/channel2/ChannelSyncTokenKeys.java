/*
 * Maps a channel list order to the preference key that holds its changelog token and to the key
 * that holds its query sync token. Last-message and channel-name orders have their own keys; every
 * other order falls to the chronological key, so those orders share one stored token.
 */
package app.channel2;

import app.channel.query.ChannelListOrder;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelSyncTokenKeys
{

    public static final String getChangelogTokenKey(ChannelListOrder order)
    {
        switch(order)
        {
        default:
            return "KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_CHRONOLOGICAL";

        case LATEST_LAST_MESSAGE:
            return "KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_LASTMESSAGE";

        case CHANNEL_NAME_ALPHABETICAL:
            return "KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_ALPHABETICAL";
        }
    }

    public static final String getSyncedTokenKey(ChannelListOrder order)
    {
        // Rejects a null order with a named check, whereas getChangelogTokenKey fails on null when
        // the switch reads the enum.
        Intrinsics.checkNotNullParameter(order, "<this>");
        switch(order)
        {
        default:
            return "KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_CHRONOLOGICAL";

        case LATEST_LAST_MESSAGE:
            return "KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_LASTMESSAGE";

        case CHANNEL_NAME_ALPHABETICAL:
            return "KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_ALPHABETICAL";
        }
    }
}
