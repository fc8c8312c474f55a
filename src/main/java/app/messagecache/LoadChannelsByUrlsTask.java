/*
 * A database job that passes a list of channel URLs and a SendingStatus to MessageDao.d and
 * returns the result as an Object.
 */
package app.messagecache;

import app.message.model.SendingStatus;
import com.sendbird.android.internal.caching.db.MessageDao;

import java.util.List;

public final class LoadChannelsByUrlsTask implements MessageCacheBase.DbJob {
    public final List channelUrls;
    public final SendingStatus query;

    public LoadChannelsByUrlsTask(List channelUrls, SendingStatus query) {
        this.channelUrls = channelUrls;
        this.query = query;
    }

    @Override
    public Object execute(Object o) {
        List channelUrls = this.channelUrls;
        SendingStatus query = this.query;
        MessageDao messageDao = (MessageDao) o;

        // The value from d goes back to the caller exactly as returned, with no filtering or
        // copying here.
        return messageDao.d(channelUrls, query);
    }
}
