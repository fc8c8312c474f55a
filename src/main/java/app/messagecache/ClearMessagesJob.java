// Stand-in for a piece of the chat SDK (not served) that its copy in the tree names (see below).
package app.messagecache;

import com.sendbird.android.internal.caching.db.MessageDao;

/** Deletes every stored message; true once done. */
public final class ClearMessagesJob implements MessageCacheBase.DbJob {
    public static final ClearMessagesJob INSTANCE = new ClearMessagesJob();

    @Override
    public final Object execute(Object dao) {
        ((MessageDao) dao).clear();
        return Boolean.TRUE;
    }
}
