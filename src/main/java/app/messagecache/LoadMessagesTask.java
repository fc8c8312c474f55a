/*
 * A database job that captures a timestamp, a channel and MessageListParams at construction. When
 * run with a MessageDao, it returns what loadMessages produces for them.
 */
package app.messagecache;

import app.channel.BaseChannel;
import app.filter2.MessageListParams;
import com.sendbird.android.internal.caching.db.MessageDao;

public final class LoadMessagesTask implements MessageCacheBase.DbJob {
    public final long timestamp;
    public final BaseChannel channel;
    public final MessageListParams params;

    public LoadMessagesTask(long timestamp, BaseChannel channel, MessageListParams params) {
        this.timestamp = timestamp;
        this.channel = channel;
        this.params = params;
    }

    @Override
    public Object execute(Object o) {
        long timestamp = this.timestamp;
        BaseChannel channel = this.channel;
        MessageListParams params = this.params;
        // The untyped argument is cast to MessageDao, so running this job with any other object
        // throws ClassCastException before any query runs.
        MessageDao messageDao = (MessageDao) o;

        return messageDao.loadMessages(timestamp, channel, params);
    }
}
