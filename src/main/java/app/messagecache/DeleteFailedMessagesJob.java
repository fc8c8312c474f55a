/*
 * Database job that removes a caller-chosen list of failed messages from one channel through
 * MessageDao.deleteFailedMessages and returns its result, unlike DeleteAllFailedMessagesJob, which
 * takes no list and covers the whole channel.
 */
package app.messagecache;

import com.sendbird.android.internal.caching.db.MessageDao;

import java.util.List;

import app.channel.BaseChannel;

public final class DeleteFailedMessagesJob implements MessageCacheBase.DbJob {
    public final BaseChannel channel;
    public final List failedMessages;

    public DeleteFailedMessagesJob(BaseChannel $channel, List $failedMessages) {
        this.channel = $channel;
        this.failedMessages = $failedMessages;
    }

    @Override
    public final Object execute(Object dao) {
        return ((MessageDao) dao).deleteFailedMessages(channel, failedMessages);
    }
}
