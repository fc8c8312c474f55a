/*
 * Sorts chat messages newest first by comparing their creation times with the two arguments
 * swapped, so later times come before earlier ones.
 */
package support.chat;

import com.welvolin.chat.channels.data.HcMessage;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class CreateTimeDescComparator<T> implements Comparator {
    // Descending by creation time
    @Override
    public final int compare(Object a, Object b) {
        // Both arguments are cast to HcMessage, so any other element type throws
        // ClassCastException; Kotlin compareValues ranks null below any value, so messages with no
        // creation time sort last here.
        return ComparisonsKt.compareValues(((HcMessage) b).getCreateTime(), ((HcMessage) a).getCreateTime());
    }
}
