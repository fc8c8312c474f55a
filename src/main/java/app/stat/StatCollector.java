/*
 * Collects stats on a single-thread collect worker and sends them in batches on a scheduled send
 * worker, driven by connection and config events. submit queues a StatDispatchTask, which acts on
 * the state at the moment it runs. recordStat stores keyed stats in the daily store and simple
 * stats in bufferedStats and the local store, then calls sendStats2 once the count reaches a
 * threshold. sendStats2 sets isFlushing and schedules SendStatsTask. setState replays pendingStats
 * when enabling and wipes everything when disabling.
 */
package app.stat;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import functions.StatSender;

import android.content.Context;
import android.content.SharedPreferences;


import app.chat.channel.ChannelEvents;
import app.concurrent.TimeHelper;
import app.log2.Logger2;
import app.threads.NamedThreadFactory;

import command.Command;

import app.notification.DbSetupCallable;

import kotlin.jvm.internal.Intrinsics;
import app.stats.StatStore;

import app.connection.events.ConnectEvent;
import app.connection.events.InternalDisconnectEvent;
import app.connection.events.LogoutEvent;

import dispatch.EventListener;

import app.events.EventBus2;
import pipeline.ScheduledExecutor;
import pipeline.SerialExecutor;

import storage.DailyStatStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import com.google.gson.JsonObject;

public final class StatCollector implements EventListener {
    /**
     * PENDING holds stats aside in pendingStats, ENABLED records and sends, COLLECT_ONLY records
     * without sending, and DISABLED drops stats.
     */
    public StatState state;
    public int minStatCount;
    public int lowerThreshold;
    /**
     * Simple stats received while PENDING, plus those loaded from localPrefs at construction. The
     * list is guarded by its own monitor and drained by FlushTask.
     */
    public final ArrayList pendingStats;
    public int batchSize;
    public StatSender<? super String, ? super List<? extends BaseStat>, ? super Function1<? super Boolean, Unit>, Unit> callback;
    public final ScheduledExecutor sendExecutor;
    /**
     * The types submit accepts. It starts as every type in EventBus2.statGroups and is rebuilt on
     * each ConfigChanged event.
     */
    public final Set<StatType> enabledFeatures;
    public final DailyStatStore statPrefs;
    public final StatStore localPrefs;
    public long flushIntervalMillis;
    /**
     * Simple stats recorded while enabled, waiting for SendStatsTask; guarded by its own monitor.
     */
    public final ArrayList bufferedStats;
    /**
     * True from the moment a send is scheduled. Within this class it is cleared only when the
     * state becomes DISABLED.
     */
    public final AtomicBoolean isFlushing;
    public final SerialExecutor collectExecutor;

    public final Future<Unit> submit(BaseStat stat) {
        StringBuilder log = new StringBuilder("append(stat: ");
        log.append(stat);
        log.append(") state: ");
        log.append(this.state);
        log.append(", collectWorker: ");
        log.append(TimeHelper.isServiceActive(this.collectExecutor));
        Logger2.info(log.toString());

        // Stats of other types are dropped before queuing, and the caller gets null instead of a
        // Future.
        if (this.enabledFeatures.contains(stat.statType)) {
            return TimeHelper.submitSafely(collectExecutor, new StatDispatchTask(this, stat));
        }

        return null;
    }

    public final void recordStat(BaseStat stat) {
        // PENDING stats reach pendingStats through StatDispatchTask instead. This check also makes
        // FlushTask replays do nothing in PENDING or DISABLED.
        if (!(this.state == StatState.ENABLED || this.state == StatState.COLLECT_ONLY)) {
            return;
        }

        if (stat instanceof KeyedStat) {
            statPrefs.save((KeyedStat)stat);
        }
        else if (stat instanceof SimpleStat) {
            synchronized (bufferedStats) {
                bufferedStats.add(stat);
            }
            localPrefs.putStat((SimpleStat) stat);
        }

        int bufferedCount = this.bufferedStats.size();
        int totalCount = bufferedCount + statPrefs.count();

        Logger2.info("appendStatAsJson. count: " + totalCount + ", minStatCount: " + minStatCount);
        if (totalCount < this.minStatCount) {
            return;
        }

        // Past the minimum, only send at every multiple of 20 (floor modulo).
        if (totalCount != this.minStatCount) {
            int rem = totalCount % 20;

            // The added term is 20 only when rem is negative, so the sum equals
            // Math.floorMod(totalCount, 20). With minStatCount 100, counts 100, 120 and 140 send,
            // while 101 to 119 return.
            if ((rem + (((rem ^ 20) & (-rem | rem)) >> 31 & 20)) != 0) {
                return;
            }
        }

        // In COLLECT_ONLY this call still returns early, because sendStats2 requires ENABLED.
        sendStats2(0);
    }

    /**
     * Empties both in-memory lists under their own locks, then wipes both preference stores with
     * apply.
     */
    public final void clearAll2() {
        synchronized (bufferedStats) {
            bufferedStats.clear();
        }
        synchronized (pendingStats) {
            pendingStats.clear();
        }

        StatStore localPrefs = this.localPrefs;
        synchronized (localPrefs) {
            Logger2.verbose("clearAll()");
            ((SharedPreferences)localPrefs.source).edit().clear().apply();
        }

        DailyStatStore statPrefs = this.statPrefs;
        synchronized (statPrefs) {
            ((SharedPreferences)statPrefs.prefs).edit().clear().apply();
        }
    }

    public final void onEnabled() {
        Logger2.info(Intrinsics.stringPlus("onEnabled. pendingStats: ", Integer.valueOf(this.pendingStats.size())));
        // The replay runs on the same collect worker as StatDispatchTask, not on the calling
        // thread.
        TimeHelper.submitSafely(collectExecutor, new FlushTask(this));
    }

    /**
     * Synchronized, so two callers cannot both pass the isFlushing check before it is set. A send
     * needs ENABLED and at least lowerThreshold stats (10 by default); negative delays are treated
     * as 0.
     */
    public final synchronized void sendStats2(long delayMillis) {
        int statCount = bufferedStats.size() + statPrefs.count();

        Logger2.info("sendStats() state: " + this.state + ", count: " + statCount + ", isFlushing: " + isFlushing.get() + ", lowerThreshold: " + this.lowerThreshold);
        if (isFlushing.get() || state != StatState.ENABLED || statCount < lowerThreshold) {
            return;
        }

        isFlushing.set(true);
        Logger2.info(Intrinsics.stringPlus("sendStats() sendWorker: ", Boolean.valueOf(TimeHelper.isServiceActive(sendExecutor))));

        ScheduledExecutor executor = sendExecutor;
        SendStatsTask job = new SendStatsTask(this);
        long delay;
        if (delayMillis <= 0) {
            delay = 0;
        }
        else {
            delay = delayMillis;
        }

        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        Intrinsics.checkNotNullParameter(executor, "<this>");
        Intrinsics.checkNotNullParameter(timeUnit, "unit");
        try {
            // Nothing is scheduled once the send worker is no longer active, and an exception from
            // schedule is ignored.
            if (!TimeHelper.isServiceActive(executor)) {
                return;
            }
            executor.schedule(job, delay, timeUnit);
        } catch (Exception ignored) {
        }
    }

    /** Stops both workers (ChatMain's destroy); nothing is collected or sent afterwards. */
    public final void destroy() {
        this.collectExecutor.stop(true);
        this.sendExecutor.stop(true);
    }

    /**
     * The state is assigned before the side effects, so a FlushTask queued here reads the new
     * state when it runs.
     */
    public final void setState(StatState value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.state = value;

        switch (value) {
            case PENDING: {
                return;
            }
            case ENABLED: {
                onEnabled();
                return;
            }
            // The daily and local stores are wiped along with the in-memory lists, so nothing
            // collected so far is sent later.
            case DISABLED: {
                Logger2.info(Intrinsics.stringPlus("onDisabled. statCount: ", localPrefs.getStatCount()));
                this.collectExecutor.stop(true);
                this.sendExecutor.stop(true);
                // A send cancelled here never reaches its callback, so the flag is cleared too.
                this.isFlushing.set(false);
                clearAll2();
                return;
            }
            case COLLECT_ONLY: {
                onEnabled();
                return;
            }
        }
    }

    @Override
    public final void onEvent(Command event, Function0<Unit> callback) {
        // Connected: stats wait for the server's config.
        if (event instanceof ConnectEvent) {
            setState(StatState.PENDING);
        }
        // Dropped connection: what is buffered is stored.
        else if (event instanceof InternalDisconnectEvent) {
            TimeHelper.submitSafely(collectExecutor, new DbSetupCallable(this, null, 1));
        }
        else if (event instanceof ChannelEvents.ConfigChanged) {
            ChannelEvents.ConfigChanged configChanged = (ChannelEvents.ConfigChanged) event;
            Iterable configKeys = configChanged.config.getKeys();
            // Collection stays on only if the config names at least one known stat group;
            // isEnabled then chooses between sending and collect-only.
            Set activeStatKeys = CollectionsKt.intersect(configKeys, EventBus2.statGroups.keySet());

            setState(!activeStatKeys.isEmpty() ? (configChanged.config.isEnabled ? StatState.ENABLED : StatState.COLLECT_ONLY) : StatState.DISABLED);
            this.enabledFeatures.clear();
            Set features = this.enabledFeatures;
            // For example, config keys {a, x} with statGroups {a=[T1, T2], b=[T3]} give state
            // ENABLED when isEnabled is set, and features {T1, T2}. Keys whose group list is null
            // are skipped.
            Iterable intersectedKeys = CollectionsKt.intersect(configChanged.config.getKeys(), EventBus2.statGroups.keySet());

            ArrayList statTypeGroups = new ArrayList();
            for (String key : (Iterable<String>)intersectedKeys) {
                List groups = EventBus2.statGroups.get(key);
                if (groups != null) {
                    statTypeGroups.add(groups);
                }
            }

            features.addAll(CollectionsKt.flatten(statTypeGroups));
        }
        // Signed out: nothing more is collected.
        else if (event instanceof LogoutEvent) {
            setState(StatState.DISABLED);
        }

        // The callback is invoked for every event, including events this listener does not handle.
        callback.invoke();
    }

    public enum StatState {
        PENDING,
        ENABLED,
        DISABLED,
        COLLECT_ONLY
    }

    /**
     * Both workers are single-threaded, with thread name prefixes sc-cw and sc-sw. The state
     * starts as PENDING. Stats returned by localPrefs.loadStats are seeded into pendingStats for
     * FlushTask to replay on the next enable.
     */
    public StatCollector(Context context, StatSender<? super String, ? super List<? extends BaseStat>, ? super Function1<? super Boolean, Unit>, Unit> statSender) {
        long flushIntervalMillis = TimeUnit.HOURS.toMillis(3);
        int minStatCount = 100;
        int batchSize = 1000;
        int lowerThreshold = 10;
        List<StatType> groupTypes = CollectionsKt.flatten(EventBus2.statGroups.values());
        Set<StatType> features = CollectionsKt.toSet(groupTypes);
        Intrinsics.checkNotNullParameter(context, "context");

        this.callback = statSender;
        this.minStatCount = minStatCount;
        this.flushIntervalMillis = flushIntervalMillis;
        this.batchSize = batchSize;
        this.lowerThreshold = lowerThreshold;
        this.enabledFeatures = features;

        String baseThreadPrefix = "sc-";
        ExecutorService collectWorker = Executors.newSingleThreadExecutor(new NamedThreadFactory(baseThreadPrefix + "cw"));

        Intrinsics.checkNotNullExpressionValue(collectWorker, "newSingleThreadExecutor(\u2026actory(threadNamePrefix))");
        this.collectExecutor = new SerialExecutor(collectWorker);
        ScheduledExecutorService sendWorker = Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory(baseThreadPrefix + "sw"));

        Intrinsics.checkNotNullExpressionValue(sendWorker, "newSingleThreadScheduled\u2026actory(threadNamePrefix))");
        this.sendExecutor = new ScheduledExecutor(sendWorker);
        this.bufferedStats = new ArrayList<>();
        this.pendingStats = new ArrayList<>();
        this.state = StatState.PENDING;
        this.localPrefs = new StatStore(context);
        this.statPrefs = new DailyStatStore(context);
        this.isFlushing = new AtomicBoolean(false);
        this.pendingStats.addAll(localPrefs.loadStats());
    }
}
