/*
 * Deletes the message rows of several channels inside the transaction that MessageDaoImpl.d opens,
 * optionally limited to one sending status. For each channel URL it first totals the serialized
 * blobs about to be removed, then deletes the rows, and adds both numbers into the IntRef and
 * LongRef it was given, which the caller creates at zero. The result is a Pair of total rows
 * deleted and total blob bytes.
 */
package app.db.message;

import android.database.Cursor;

import app.db.column.MessageColumns;
import app.log2.LogTag;
import app.log2.Logger2;
import app.message.model.SendingStatus;

import java.util.List;
import kotlin.Pair;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class DeleteAllInChannelsTask extends Lambda implements Function0 {
    public final List<String> channelUrls;
    public final Ref.IntRef countRef;
    public final Ref.LongRef sizeRef;
    public final MessageDaoImpl dao;
    public final SendingStatus sendingStatus;

    public DeleteAllInChannelsTask(List<String> channelUrls, Ref.IntRef countRef, Ref.LongRef sizeRef, MessageDaoImpl dao,
            SendingStatus sendingStatus) {
        super(0);
        this.channelUrls = channelUrls;
        this.countRef = countRef;
        this.sizeRef = sizeRef;
        this.dao = dao;
        this.sendingStatus = sendingStatus;
    }

    @Override
    public final Object invoke() {
        for (String url : channelUrls) {
            Logger2.INSTANCE.log(LogTag.DB, ">> MessageDaoImpl::deleteAll(), channelUrl=" + url + ", sendingStatus: " + sendingStatus);
            String whereClause;
            String[] whereArgs;
            // Stays 0 when no status is given, so the byte total only counts status-filtered
            // deletes.
            long sizeBeingDeleted = 0;
            if (sendingStatus != null) {
                whereArgs = new String[]{url, sendingStatus.getValue()};
                // The size query uses the same channel and status filter as the delete below, so
                // it sums exactly the rows about to go; on an empty cursor moveToFirst leaves it
                // after the last row and the loop is skipped.
                Cursor it = dao.statusWhereClauseCreator(url, sendingStatus).query(dao.readableDatabase, MessageColumns.PROJECTION, null, null, null, null, null);
                if (it != null) {
                    Throwable throwable = null;
                    try {
                        Cursor cursor = it;
                        cursor.moveToFirst();
                        while (!cursor.isAfterLast()) {
                            byte[] data = cursor.getBlob(cursor.getColumnIndexOrThrow("serialized_data"));
                            long size = data.length;
                            sizeBeingDeleted += size;
                            cursor.moveToNext();
                        }
                    } catch (Throwable e1) {
                        throwable = e1;
                        throw e1;
                    } finally {
                        // closeFinally closes the cursor whether the loop ends or throws, and a
                        // caught error is rethrown after closing.
                        CloseableKt.closeFinally(it, throwable);
                    }
                }

                whereClause = "channel_url = ? AND sending_status = ?";
            } else {
                whereArgs = new String[]{url};
                whereClause = "channel_url = ?";
            }
            int num = dao.deleteRows("sendbird_message_table", whereClause, whereArgs);
            long sz = sizeBeingDeleted;
            // Totals build up across URLs: two channels deleting 3 and 2 rows leave countRef at 5.
            countRef.element += num;
            sizeRef.element += sz;
        }

        return new Pair<>(countRef.element, sizeRef.element);
    }
}
