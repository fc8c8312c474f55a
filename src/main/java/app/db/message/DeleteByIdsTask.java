/*
 * Deletes messages of one channel by id, one DELETE per id, inside the transaction that
 * MessageDaoImpl.g opens, and returns the running total kept in the shared IntRef.
 */
package app.db.message;

import app.log2.LogTag;
import app.log2.Logger2;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class DeleteByIdsTask extends Lambda implements Function0 {
    public final List<Long> messageIds;
    public final Ref.IntRef countRef;
    public final String channelUrl;
    public final MessageDaoImpl dao;

    public DeleteByIdsTask(List<Long> messageIds, Ref.IntRef countRef, String channelUrl, MessageDaoImpl dao) {
        super(0);
        this.messageIds = messageIds;
        this.countRef = countRef;
        this.channelUrl = channelUrl;
        this.dao = dao;
    }

    @Override
    public final Object invoke() {
        for (Long id : messageIds) {
            long messageId = id.longValue();
            // An id with no row adds 0, so the total can be lower than the list size; a repeated
            // id counts once because its second delete finds nothing.
            int affectedRows = dao.deleteRows("sendbird_message_table", "channel_url = ? AND message_id = ?", new String[]{channelUrl, String.valueOf(messageId)});
            Logger2.INSTANCE.log(LogTag.DB, "deleteAllByIds(). [" + messageId + "] affectedRows : " + affectedRows);
            countRef.element += affectedRows;
        }

        return countRef.element;
    }
}
