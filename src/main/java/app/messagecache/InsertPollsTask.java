/*
 * A database job that passes a channel URL and a raw list of polls to MessageDao.k and returns
 * Unit.INSTANCE.
 */
package app.messagecache;

import com.sendbird.android.internal.caching.db.MessageDao;

import java.util.List;
import kotlin.Unit;

public final class InsertPollsTask implements MessageCacheBase.DbJob {
    public final String channelUrl;
    public final List polls;

    public InsertPollsTask(String channelUrl, List polls) {
        this.channelUrl = channelUrl;
        this.polls = polls;
    }

    @Override
    public Object execute(Object o) {
        String channelUrl = this.channelUrl;
        List polls = this.polls;
        // The untyped execute argument is cast to MessageDao, so running the job with any other
        // object throws ClassCastException.
        MessageDao messageDao = (MessageDao) o;

        messageDao.k(channelUrl, polls);

        // Returns the shared unit value Unit.INSTANCE because there is no result to report.
        return Unit.INSTANCE;
    }
}
