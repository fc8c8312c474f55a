package app.stat;

import android.content.SharedPreferences;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Told by the stat sender whether a batch went out. On success the sent day entries and buffered
 * stats are dropped and the send time is kept (DbSetupCallable reads it to pace flushes); either
 * way the collector may send again.
 */
public final class SendStatsCallback implements Function1<Boolean, Unit> {
    public final StatCollector manager;
    public final List<KeyedStat> sentDailyStats;
    public final List<?> sentBufferedStats;

    public SendStatsCallback(StatCollector manager, List<KeyedStat> sentDailyStats, List<?> sentBufferedStats) {
        this.manager = manager;
        this.sentDailyStats = sentDailyStats;
        this.sentBufferedStats = sentBufferedStats;
    }

    @Override
    public final Unit invoke(Boolean success) {
        if (Boolean.TRUE.equals(success)) {
            SharedPreferences.Editor daily = ((SharedPreferences) manager.statPrefs.prefs).edit();
            for (KeyedStat stat : sentDailyStats) {
                daily.remove(stat.statKey());
            }
            daily.apply();
            synchronized (manager.bufferedStats) {
                manager.bufferedStats.removeAll(sentBufferedStats);
            }
            ((SharedPreferences) manager.localPrefs.source).edit()
                    .putLong("PREFERENCE_KEY_LAST_SENT_AT", System.currentTimeMillis()).apply();
        }
        manager.isFlushing.set(false);
        return Unit.INSTANCE;
    }
}
