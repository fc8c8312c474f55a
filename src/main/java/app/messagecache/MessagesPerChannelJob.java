/*
 * Database job that takes a map from channel URL to message list and calls MessageDao.n once for
 * each entry, in the map's iteration order. The DAO results are dropped and Unit is returned, so a
 * successful run never yields null.
 */
package app.messagecache;

import com.sendbird.android.internal.caching.db.MessageDao;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

public final class MessagesPerChannelJob implements MessageCacheBase.DbJob {
    public final Map messagesPerChannel;

    public MessagesPerChannelJob(Map $messagesPerChannel) {
        this.messagesPerChannel = $messagesPerChannel;
    }

    @Override
    public final Object execute(Object dao) {
        MessageDao messageDao = (MessageDao) dao;
        // Keys must be Strings and values Lists, or the casts throw and runJob clears cached data.
        for (Map.Entry entry : (Set<Map.Entry>) messagesPerChannel.entrySet()) {
            messageDao.n((String) entry.getKey(), (List) entry.getValue());
        }
        return Unit.INSTANCE;
    }
}
