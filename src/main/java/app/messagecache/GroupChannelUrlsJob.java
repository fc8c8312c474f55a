/*
 * Database job that hands a list of group channel URLs to ChannelCacheDao.handleChannelUrls and
 * returns its result, which runJob replaces with the default when null.
 */
package app.messagecache;

import java.util.List;

import app.dao.ChannelCacheDao;

public final class GroupChannelUrlsJob implements MessageCacheBase.DbJob {
    public final List groupChannelUrls;

    public GroupChannelUrlsJob(List $groupChannelUrls) {
        this.groupChannelUrls = $groupChannelUrls;
    }

    @Override
    public final Object execute(Object dao) {
        return ((ChannelCacheDao) dao).handleChannelUrls(groupChannelUrls);
    }
}
