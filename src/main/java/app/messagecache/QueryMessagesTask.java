/*
 * A database job that passes a channel URL and a SendingStatus to MessageDao.j and returns the
 * result as an Object.
 */
package app.messagecache;

import app.message.model.SendingStatus;
import com.sendbird.android.internal.caching.db.MessageDao;

public final class QueryMessagesTask implements MessageCacheBase.DbJob {
    public final String channelUrl;
    public final SendingStatus query;

    public QueryMessagesTask(String channelUrl, SendingStatus query) {
        this.channelUrl = channelUrl;
        this.query = query;
    }

    @Override
    public Object execute(Object o) {
        String channelUrl = this.channelUrl;
        SendingStatus query = this.query;
        MessageDao messageDao = (MessageDao) o;

        // The DAO arrives as the untyped execute argument, and the cast throws ClassCastException
        // for anything else.
        return messageDao.j(channelUrl, query);
    }
}
