/*
 * Database job that calls MessageDao.deleteAllFailedMessages for one channel and returns that
 * call's result; because runJob catches every throw, a failure here clears cached data instead.
 */
package app.messagecache;

import com.sendbird.android.internal.caching.db.MessageDao;

import app.channel.BaseChannel;

public final class DeleteAllFailedMessagesJob implements MessageCacheBase.DbJob {
    public final BaseChannel channel;

    public DeleteAllFailedMessagesJob(BaseChannel $channel) {
        this.channel = $channel;
    }

    @Override
    public final Object execute(Object dao) {
        return ((MessageDao) dao).deleteAllFailedMessages(channel);
    }
}
