/*
 * Runs on the send worker to assemble one batch and hand it to the sender. Stats stored under keys
 * without today's date prefix are parsed first, and buffered simple stats fill the rest of the
 * batch. A stable device id is read from, or created in, the local preferences. SendStatsCallback
 * receives the two selected sub-lists separately.
 */
package app.stat;

import android.content.SharedPreferences;

import androidx.camera.core.StringBuilderFactory;

import app.log2.Logger2;

import functions.StatSender;

import kotlin.jvm.internal.Intrinsics;
import app.stats.StatStore;

import storage.DailyStatStore;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

import app.util.StatUtils;

public final class SendStatsTask implements Callable {
    public final StatCollector manager;

    @Override
    public final Object call() {
        StatCollector manager = this.manager;
        Intrinsics.checkNotNullParameter(manager, "this$0");
        DailyStatStore dailyStatStore = manager.statPrefs;
        Iterable keys = ((SharedPreferences)dailyStatStore.prefs).getAll().keySet();
        ArrayList deletableKeys = new ArrayList();
        // Keys that do not start with today's date key belong to earlier days.
        for (Object element : keys) {
            boolean keyPrefixed;
            // The date key is recomputed for each stored key; when it is null, that key is not
            // selected.
            String currentDateKey = StatUtils.toDateKey(System.currentTimeMillis());
            if (currentDateKey == null) {
                keyPrefixed = false;
            }
            else {
                Intrinsics.checkNotNullExpressionValue((String)element, "key");
                // XOR with true negates startsWith, so keyPrefixed is true when the key lacks
                // today's prefix. With ignoreCase false, the match is case-sensitive.
                keyPrefixed = StringsKt.startsWith((String)element, currentDateKey, false) ^ true;
            }
            if (keyPrefixed) {
                deletableKeys.add(element);
            }
        }
        ArrayList dailyRecordStats = new ArrayList();
        for (String cachedStringKey : (List<String>)deletableKeys) {
            KeyedStat stat;
            // Missing values, and values StatParser cannot turn into a KeyedStat, are skipped.
            String value = ((SharedPreferences)dailyStatStore.prefs).getString(cachedStringKey, null);
            if (value == null) {
                stat = null;
            }
            else {
                stat = StatParser.parseStat(value);
            }
            if (stat == null) {
                continue;
            }
            dailyRecordStats.add(stat);
        }

        // Daily stats get priority: with a batch size of 1000 and 30 daily stats, at most 970
        // buffered stats are taken. Both take calls return a prefix as a new list, so the source
        // lists are not changed here.
        List<BaseStat> sendDailyRecordStats = CollectionsKt.take((List)dailyRecordStats, manager.batchSize);
        List sendBufferedStats;
        // Locks bufferedStats as recordStat and clearAll2 do, so the prefix is read while no other
        // holder of that lock adds to or clears the list.
        synchronized (manager.bufferedStats) {
            ArrayList bufferedStats = manager.bufferedStats;
            sendBufferedStats = CollectionsKt.take(bufferedStats, manager.batchSize - sendDailyRecordStats.size());
        }

        StringBuilder send2 = StringBuilderFactory.create("sendStats() in worker. dailyRecordStats: ").append(sendDailyRecordStats.size()).append(", stats: ")
                .append(sendBufferedStats.size());

        Logger2.info(send2.toString());
        StatSender statSender = manager.callback;

        StatStore localStatStore = manager.localPrefs;
        String obtainDeviceId = ((SharedPreferences)localStatStore.source).getString("PREFERENCE_KEY_DEVICE_ID", null);
        String deviceId;
        // On first use a random UUID is generated and saved with apply, so later calls read back
        // the same id.
        if (obtainDeviceId == null) {
            obtainDeviceId = UUID.randomUUID().toString();

            ((SharedPreferences)localStatStore.source).edit().putString("PREFERENCE_KEY_DEVICE_ID", obtainDeviceId).apply();
            Intrinsics.checkNotNullExpressionValue(obtainDeviceId, "randomUUID().toString().\u2026it).apply()\n            }");
            deviceId = obtainDeviceId;
        }
        else {
            deviceId = obtainDeviceId;
        }

        // The sender gets the daily stats followed by the buffered ones.
        statSender.send(deviceId, CollectionsKt.plus(sendDailyRecordStats, sendBufferedStats), new SendStatsCallback(manager, (List)sendDailyRecordStats, sendBufferedStats));
        return Unit.INSTANCE;
    }

    public SendStatsTask(StatCollector manager) {
        this.manager = manager;
    }
}
