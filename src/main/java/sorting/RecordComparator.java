/*
 * One Comparator class serves two orderings, chosen by kind and exposed as two shared instances
 * built in the static block. Kind 0 hands InstrumentData pairs to ANRHandler.b. Any other kind
 * orders ScheduledItem values by task time and then by sequence. Giving an instance elements of
 * the other type fails the cast.
 */
package sorting;

import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.anrreport.ANRHandler;

import java.util.Comparator;

import scheduling.ScheduledItem;
import scheduling.Scheduler;

public final class RecordComparator implements Comparator {
    public static final RecordComparator INSTRUMENT_ORDER;

    public static final RecordComparator RECORD_ORDER;

    // Selects which of the two orderings this instance applies.
    public final int kind;

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 0:
                return ANRHandler.b((InstrumentData) first, (InstrumentData) second);
            default:
                ScheduledItem x1 = (ScheduledItem) first;
                ScheduledItem x2 = (ScheduledItem) second;
                int stable = Scheduler.stable;
                int compare = Long.compare(x1.task.time, x2.task.time);
                // Equal times fall back to sequence; for example, times 5 and 5 with sequences 2
                // and 1 put sequence 1 first, while times 4 and 5 are ordered by time alone.
                return compare == 0 ? Integer.compare(x1.sequence, x2.sequence) : compare;
        }
    }

    public RecordComparator(int kind) {
        this.kind = kind;
    }

    static {
        RecordComparator recordComparator = new RecordComparator(0);
        INSTRUMENT_ORDER = recordComparator;
        RecordComparator recordComparator2 = new RecordComparator(1);
        RECORD_ORDER = recordComparator2;
    }
}
