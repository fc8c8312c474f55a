/*
 * Database job that reads the channel's URL and passes it, with a message list, to MessageDao.n,
 * returning that result; MessagesPerChannelJob makes the same call for each entry of its map.
 */
package app.messagecache;

import com.sendbird.android.internal.caching.db.MessageDao;

import java.util.List;

import app.channel.BaseChannel;

public final class SaveChannelMessagesJob implements MessageCacheBase.DbJob {
    public final BaseChannel channel;
    public final List messages;

    public SaveChannelMessagesJob(BaseChannel $channel, List $messages) {
        this.channel = $channel;
        this.messages = $messages;
    }

    @Override
    public final Object execute(Object dao) {
        return ((MessageDao) dao).n(channel.getUrl(), messages);
    }
}
