/*
 * Database job that passes a channel URL and a timestamp to MessageDao.p and returns its result;
 * when that result is null, runJob substitutes the caller's default value.
 */
package app.messagecache;

import com.sendbird.android.internal.caching.db.MessageDao;

public final class ChannelUrlTimestampJob implements MessageCacheBase.DbJob {
    public final String channelUrl;
    public final long timestamp;

    public ChannelUrlTimestampJob(String $channelUrl, long $timestamp) {
        this.channelUrl = $channelUrl;
        this.timestamp = $timestamp;
    }

    @Override
    public final Object execute(Object dao) {
        return ((MessageDao) dao).p(channelUrl, timestamp);
    }
}
