/*
 * Supplies a changelog sync for one channel list order with its starting point: a stored changelog
 * token when one exists, otherwise a timestamp taken from the newest locally cached channel. Token
 * reads and clears use the manager's per-order preference keys, and the timestamp falls back to
 * the sync context's base timestamp when the cache holds no channel.
 */
package app.channel2;

import android.content.SharedPreferences;

import com.sendbird.android.internal.caching.ChannelDataSource;

import app.sync.ChangeLogsProvider;
import app.channel.GroupChannel;
import app.log2.LogTag;
import app.log2.Logger2;
import app.message.model.BaseMessage;
import chat.response.PreferenceStore;
import app.channel.query.ChannelListOrder;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class ChangelogTimestampProvider implements ChangeLogsProvider
{

    @Override
    public final Long getDefaultTimestamp() {
        long timestamp;
        ChannelSyncManager channelSyncManager = manager;
        ChannelListOrder channelListOrder = order;
        ChannelDataSource channelDataSource = channelSyncManager.channelDataSource;
        GroupChannel latestChannel = channelDataSource.getLatestChannel(channelListOrder);

        // With no cached channel the base timestamp is returned as is, even Long.MAX_VALUE, unlike
        // the default branch below.
        if (latestChannel == null) {
            Logger2.info(LogTag.CHANNEL_SYNC, Intrinsics.stringPlus("__ changeLogs default timestamp(changelogBaseTs)=", channelSyncManager.context.changelogBaseTs));
            return channelSyncManager.context.changelogBaseTs;
        }

        switch (channelListOrder) {
            case LATEST_LAST_MESSAGE: {
                BaseMessage lastMessage = latestChannel.getLastMessage();
                Long messageTimestamp = null;
                if (lastMessage != null) {
                    messageTimestamp = lastMessage.createdAt;
                }
                if (messageTimestamp == null) {
                    timestamp = latestChannel.getCreatedAt();
                } else {
                    timestamp = messageTimestamp;
                }
                break;
            }
            case CHRONOLOGICAL:
                timestamp = latestChannel.getCreatedAt();
                break;
            default:
                timestamp = channelSyncManager.context.changelogBaseTs;
                // A base of Long.MAX_VALUE is replaced by the current time in milliseconds, so
                // other orders never report that value.
                if (timestamp == Long.MAX_VALUE) {
                    timestamp = System.currentTimeMillis();
                }
                break;
        }

        Logger2.info(LogTag.CHANNEL_SYNC, Intrinsics.stringPlus("__ changeLogs default timestamp=", timestamp));
        return timestamp;
    }

    @Override
    public final void clearToken() {
        Logger2.info(LogTag.CHANNEL_SYNC, Intrinsics.stringPlus("isChannelSyncCompleted: ", manager.isChannelSyncCompleted()));
        manager.saveChangelogToken(order, "");
    }

    @Override
    public final Long getMinUpdatedAt() {
        return getDefaultTimestamp();
    }

    @Override
    public final String getToken() {
        ChannelSyncManager channelSyncManager = manager;
        ChannelListOrder channelListOrder = order;
        Objects.requireNonNull(channelSyncManager);
        String changelogTokenKey = ChannelSyncTokenKeys.getChangelogTokenKey(channelListOrder);
        SharedPreferences preferences = PreferenceStore.preferences;
        String string = null;
        if (preferences != null) {
            if (preferences.contains(changelogTokenKey)) {
                string = preferences.getString(changelogTokenKey, "");
            }
        }

        if (string != null) {
            ChannelListOrder channelListOrder2 = order;
            ChannelSyncManager channelSyncManager2 = manager;
            Logger2.info(LogTag.CHANNEL_SYNC, "lastToken order: " + channelListOrder2 + ", " + string + ", syncCompleted: " + channelSyncManager2.isChannelSyncCompleted());
            return string;
        }

        return string;
    }


    /**
     * Both fields are fixed at construction; the order selects which token key and which timestamp
     * rule apply.
     */
    public final ChannelSyncManager manager;
    public final ChannelListOrder order;

    public ChangelogTimestampProvider(ChannelSyncManager manager, ChannelListOrder order)
    {
        this.manager = manager;
        this.order = order;
    }
}
