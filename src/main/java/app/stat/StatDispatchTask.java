/*
 * Handles one submitted stat on the collect worker, according to the collector's state when the
 * task runs rather than when it was submitted.
 */
package app.stat;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class StatDispatchTask implements Callable {
    public final StatCollector manager;
    public final BaseStat stat;

    @Override
    public final Object call() {
        StatCollector statCollector = this.manager;
        BaseStat baseStat = this.stat;
        Intrinsics.checkNotNullParameter(statCollector, "this$0");
        Intrinsics.checkNotNullParameter(baseStat, "$stat");
        switch (statCollector.state) {
            case PENDING: {
                // While PENDING, keyed stats still go straight to the daily store. Simple stats
                // are held in pendingStats and written to localPrefs for a later FlushTask replay.
                if (baseStat instanceof KeyedStat) {
                    statCollector.statPrefs.save((KeyedStat)baseStat);
                }
                else if (baseStat instanceof SimpleStat) {
                    synchronized (statCollector.pendingStats) {
                        statCollector.pendingStats.add(baseStat);
                    }
                    statCollector.localPrefs.putStat((SimpleStat)baseStat);
                }
                break;
            }
            case ENABLED:
            // Both states go through recordStat; only ENABLED can lead to a send.
            case COLLECT_ONLY: {
                statCollector.recordStat(baseStat);
                break;
            }
            // A disabled collector drops the stat.
            case DISABLED: {
                return Unit.INSTANCE;
            }
            default:
                break;
        }
        return Unit.INSTANCE;
    }

    public StatDispatchTask(StatCollector manager, BaseStat stat) {
        this.manager = manager;
        this.stat = stat;
    }
}
