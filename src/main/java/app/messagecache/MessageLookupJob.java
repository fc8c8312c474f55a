/*
 * Database job that wraps one message in a single-element list and passes it, with the message's
 * channel URL, to MessageDao.m, returning that call's result.
 */
package app.messagecache;

import com.sendbird.android.internal.caching.db.MessageDao;

import app.message.model.BaseMessage;
import kotlin.collections.CollectionsKt;

public final class MessageLookupJob implements MessageCacheBase.DbJob {
    public final BaseMessage message;

    public MessageLookupJob(BaseMessage $message) {
        this.message = $message;
    }

    @Override
    public final Object execute(Object dao) {
        return ((MessageDao) dao).m(message.channelUrl, CollectionsKt.listOf(message));
    }
}
