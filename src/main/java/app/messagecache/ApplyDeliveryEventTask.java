package app.messagecache;

import app.message.model.BaseMessage;
import app.message.model.ThreadInfoUpdateEvent;
import com.sendbird.android.internal.caching.db.MessageDao;

/**
 * Applies a read-status event to its cached message.
 */
public final class ApplyDeliveryEventTask implements MessageCacheBase.DbJob {
    public final String channelUrl;
    public final ThreadInfoUpdateEvent event;

    public ApplyDeliveryEventTask(String channelUrl, ThreadInfoUpdateEvent event) {
        this.channelUrl = channelUrl;
        this.event = event;
    }

    @Override
    public Object execute(Object o) {
        String channelUrl = this.channelUrl;
        ThreadInfoUpdateEvent event = this.event;
        MessageDao messageDao = (MessageDao) o;

        // Only a message that the event actually changed is saved and returned
        BaseMessage message = messageDao.h(channelUrl, event.getTargetMessageId());
        BaseMessage updated = null;
        // The message is saved only if it is cached and the thread info update reports a change.
        // Otherwise the method returns null and nothing is written.
        if (message != null && message.addOrUpdateMessageThreadInfo(event)) {
            messageDao.a(channelUrl, message);
            updated = message;
        }

        return updated;
    }
}
