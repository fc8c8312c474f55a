package app.db.message;

import app.log2.LogTag;
import app.log2.Logger2;

import java.util.List;

/**
 * Deletes ids one by one within the caller's transaction. Ids with no stored row add 0 to the
 * shared count.
 */
public final class DeleteByIdsTask extends be0.l_2 implements ae0.a_2 {
    public final List<Long> messageIds;
    public final be0.w_2 countRef;
    public final String channelUrl;
    public final MessageDaoImpl dao;

    public DeleteByIdsTask(List<Long> messageIds, be0.w_2 countRef, String channelUrl, MessageDaoImpl dao) {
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
            int affectedRows = dao.deleteRows("sendbird_message_table", "channel_url = ? AND message_id = ?", new String[]{channelUrl, String.valueOf(messageId)});
            Logger2.INSTANCE.log(LogTag.DB, "deleteAllByIds(). [" + messageId + "] affectedRows : " + affectedRows);
            countRef.a += affectedRows;
        }

        return countRef.a;
    }
}
