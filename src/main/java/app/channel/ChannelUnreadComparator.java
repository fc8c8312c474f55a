/*
 * Orders MessageChunk objects by descending endSeq, because it compares the second chunk against
 * the first. Chunks ending at 9 and 5 sort as 9, then 5.
 */
package app.channel;

import kotlin.jvm.internal.Intrinsics;
import app.db.message.MessageChunk;
import java.util.Comparator;

public final class ChannelUnreadComparator<T>
implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        return Intrinsics.compare(((MessageChunk) second).endSeq, ((MessageChunk) first).endSeq);
    }
}
