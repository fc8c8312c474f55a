/*
 * Orders MessageChunk objects by ascending startSeq. The type parameter is unchecked, so any other
 * element type fails at the cast.
 */
package app.channel;

import kotlin.jvm.internal.Intrinsics;
import app.db.message.MessageChunk;
import java.util.Comparator;

public final class ChannelTimestampComparator<T>
implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        return Intrinsics.compare(((MessageChunk) first).startSeq, ((MessageChunk) second).startSeq);
    }
}
