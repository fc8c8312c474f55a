// Stand-in for the chat SDK's (not served) message-list helpers used by the message collection's
// gap fills: the newest and oldest creation times of a page.
package app.util;

import java.util.List;

import app.message.model.BaseMessage;

public final class MessageListUtils {
    private MessageListUtils() {
    }

    /** The newest creation time of the messages; 0 for none (no newer bound). */
    public static long getLatestTimestamp(List<? extends BaseMessage> messages) {
        long latest = 0L;
        for (BaseMessage message : messages) {
            latest = Math.max(latest, message.createdAt);
        }
        return latest;
    }

    /** The oldest creation time of the messages; Long.MAX_VALUE for none (no older bound). */
    public static long getOldestTimestamp(List<? extends BaseMessage> messages) {
        long oldest = Long.MAX_VALUE;
        for (BaseMessage message : messages) {
            oldest = Math.min(oldest, message.createdAt);
        }
        return oldest;
    }
}
