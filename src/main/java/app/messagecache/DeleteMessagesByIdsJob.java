/*
 * Database job that passes a channel URL and a list of message IDs to MessageDao.g and returns its
 * result; the list goes over exactly as the constructor stored it.
 */
package app.messagecache;

import com.sendbird.android.internal.caching.db.MessageDao;

import java.util.List;

public final class DeleteMessagesByIdsJob implements MessageCacheBase.DbJob {
    public final String channelUrl;
    public final List messageIds;

    public DeleteMessagesByIdsJob(String $channelUrl, List $messageIds) {
        this.channelUrl = $channelUrl;
        this.messageIds = $messageIds;
    }

    @Override
    public final Object execute(Object dao) {
        return ((MessageDao) dao).g(channelUrl, messageIds);
    }
}
