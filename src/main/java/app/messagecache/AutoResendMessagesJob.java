// Stand-in for a piece of the chat SDK (not served) that its copy in the tree names (see below).
package app.messagecache;

import com.sendbird.android.internal.caching.db.MessageDao;

/** The stored messages queued for the auto-resender. */
public final class AutoResendMessagesJob implements MessageCacheBase.DbJob {
    public static final AutoResendMessagesJob INSTANCE = new AutoResendMessagesJob();

    @Override
    public final Object execute(Object dao) {
        return ((MessageDao) dao).loadAutoResendRegisteredMessages();
    }
}
