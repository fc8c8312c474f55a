/*
 * Database job that saves a list of channels through ChannelCacheDao.saveChannels and hands that
 * call's result back to runJob.
 */
package app.messagecache;

import java.util.List;

import app.dao.ChannelCacheDao;

public final class ChannelListJob implements MessageCacheBase.DbJob {
    public final List channels;

    public ChannelListJob(List $channels) {
        this.channels = $channels;
    }

    @Override
    public final Object execute(Object dao) {
        return ((ChannelCacheDao) dao).saveChannels(channels);
    }
}
