package app.connection;

import com.sendbird.android.exception.SendbirdException;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Future;

import kotlin.Unit;

import app.context2.SyncContext;
import app.stat.StatCollector;
import app.stats.StatRecord;
import app.util.StatUtils;

/**
 * Stores connection metrics
 * <p>Collects and processes connection statistics including success/failure 
 * status, connection duration, and host information.
 *
 * @property sendbirdContext Synchronization context for user state
 * @property statCollector Metrics reporting component
 */

public final class ConnectionStats {
    /** Synchronization context for user state */
    public final SyncContext context;
    /** Metrics reporting component */
    public final StatCollector statCollector;

    public ConnectionStats(SyncContext sendbirdContext, StatCollector statCollector) {
        Intrinsics.checkNotNullParameter(sendbirdContext, "context");
        Intrinsics.checkNotNullParameter(statCollector, "statCollector");
        
        context = sendbirdContext;
        this.statCollector = statCollector;
    }
    // Stores current Host URL for connection tracking 
    public String hostUrl;
    // Stores timestamp of last connection attempt in milliseconds since epoch 
    public long lastAttemptTime;

    /**
     * Synchronized with the writes in tryConnect and handleCommand, so the start time is read and
     * reset as one step.
     */
    public final synchronized Future<Unit> reportFailure(SendbirdException e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // Calculate connection duration if we have a valid start time
        long durationMillis = lastAttemptTime == 0L ? -1L : System.currentTimeMillis() - lastAttemptTime;

        final String appId = context.appId;
        final int code = e.getCode();
        final String key = e.getMessage();
        
        StatRecord record = new StatRecord(StatUtils.formatHost(hostUrl, appId), false, durationMillis, code, key);
        // Reset so the same attempt is not reported twice with a measured duration.
        lastAttemptTime = 0L;
        return statCollector.submit(record);
    }
}
