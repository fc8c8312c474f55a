/*
 * Database job that returns MessageDao.getCountInChunk for the given channel, or runJob's default
 * when the DAO is missing or the result is null.
 */
package app.messagecache;

import com.sendbird.android.internal.caching.db.MessageDao;

import app.channel.BaseChannel;

public final class CountInChunkJob implements MessageCacheBase.DbJob {
    public final BaseChannel channel;

    public CountInChunkJob(BaseChannel $channel) {
        this.channel = $channel;
    }

    @Override
    public final Object execute(Object dao) {
        return ((MessageDao) dao).getCountInChunk(channel);
    }
}
