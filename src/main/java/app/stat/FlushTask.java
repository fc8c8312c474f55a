/*
 * Replays the stats held in the collector's pendingStats through recordStat once collection is
 * enabled.
 */
package app.stat;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class FlushTask implements Callable {
    public final StatCollector manager;

    @Override
    public final Object call() {
        StatCollector manager = this.manager;
        Intrinsics.checkNotNullParameter(manager, "this$0");
        ArrayList<SimpleStat> list = manager.pendingStats;
        Intrinsics.checkNotNullParameter(list, "<this>");
        List list2;
        // The list is copied and cleared under its lock, then replayed outside the lock. New
        // pending stats can still be added while recordStat runs, and each stat lands in only one
        // snapshot.
        synchronized (list) {
            list2 = CollectionsKt.toList(list);

            list.clear();
        }
        for (SimpleStat stat : (List<SimpleStat>)list2) {
            manager.recordStat(stat);
        }

        return Unit.INSTANCE;
    }

    public FlushTask(StatCollector manager) {
        this.manager = manager;
    }
}
