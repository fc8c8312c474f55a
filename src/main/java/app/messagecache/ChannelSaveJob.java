/*
 * Database job that saves one channel through ChannelCacheDao and returns the channel itself
 * rather than a DAO value, so callers get back the object they passed.
 */
package app.messagecache;

import app.channel.BaseChannel;
import app.dao.ChannelCacheDao;

public final class ChannelSaveJob implements MessageCacheBase.DbJob {
    public final BaseChannel channel;

    public ChannelSaveJob(BaseChannel $channel) {
        this.channel = $channel;
    }

    @Override
    public final Object execute(Object dao) {
        ((ChannelCacheDao) dao).saveChannel(channel);
        return channel;
    }
}
