/*
 * Database job that passes a channel URL and a timestamp to MessageDao.h and returns its result;
 * it differs from ChannelUrlTimestampJob only in the DAO method it calls.
 */
package app.messagecache;

import com.sendbird.android.internal.caching.db.MessageDao;

public final class ChannelUrlTimestampQueryJob implements MessageCacheBase.DbJob {
    public final String channelUrl;
    public final long timestamp;

    public ChannelUrlTimestampQueryJob(String $channelUrl, long $timestamp) {
        this.channelUrl = $channelUrl;
        this.timestamp = $timestamp;
    }

    @Override
    public final Object execute(Object dao) {
        return ((MessageDao) dao).h(channelUrl, timestamp);
    }
}
