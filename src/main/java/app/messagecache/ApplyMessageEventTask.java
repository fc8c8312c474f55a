package app.messagecache;

import app.message.model.BaseMessage;
import app.message.model.MessageEvent;
import com.sendbird.android.internal.caching.db.MessageDao;

/**
 * Applies a message event to the cached copy of the message it targets.
 */
public final class ApplyMessageEventTask implements MessageCacheBase.DbJob {
    public final String channelUrl;
    public final MessageEvent event;

    public ApplyMessageEventTask(String channelUrl, MessageEvent event) {
        this.channelUrl = channelUrl;
        this.event = event;
    }

    @Override
    public Object execute(Object o) {
        String channelUrl = this.channelUrl;
        MessageEvent event = this.event;
        MessageDao messageDao = (MessageDao) o;

        // Only a message that the event actually changed is saved and returned
        BaseMessage message = messageDao.h(channelUrl, event.getMessageId());
        BaseMessage updated = null;
        // The message is written back only if it exists in the cache and applyReactionEvent reports a
        // change. If the message is missing or nothing changed, the method returns null and writes
        // nothing.
        if (message != null && message.applyReactionEvent(event)) {
            messageDao.a(channelUrl, message);
            updated = message;
        }

        return updated;
    }
}
