/*
 * Base for the caches: it runs small DbJob objects against a DAO supplied by a subclass and turns
 * every thrown error or null result into a caller-supplied default. addDbJob runs a job on the
 * calling thread, and only while caching is enabled, not being cleared, and the database is open.
 * addDbJobForced needs only an open database and can route the job through one named single-thread
 * executor. Both end in runJob, which clears cached data through the cache context whenever a job
 * throws.
 */
package app.messagecache;

import android.database.sqlite.SQLiteFullException;
import android.util.Log;

import com.sendbird.android.exception.SendbirdException;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.context2.SyncContext;
import app.dao.BaseDao;
import app.log2.Logger2;
import app.notification.ChatCore;
import app.threads.NamedThreadFactory;

public abstract class MessageCacheBase<Dao extends BaseDao> {
    public final LocalCache dbOpener;
    public final ExecutorService executor;

    public abstract Dao getDao();

    public abstract SyncContext getCacheContext();

    public MessageCacheBase(final LocalCache dbOpener) {
        this.dbOpener = dbOpener;
        // One worker thread, so jobs sent through addDbJobForced run one at a time in submission
        // order.
        executor = Executors.newSingleThreadExecutor(new NamedThreadFactory("bds-db"));
    }

    /**
     * A job receives the DAO and returns a result; returning null makes runJob fall back to the
     * default.
     */
    public interface DbJob<Dao, R> {
        R execute(Dao dao);
    }

    public abstract LocalCache getDatabaseHelper();

    /**
     * Synchronized on this cache, so concurrent failures run this one after another;
     * tryClearCachedData(false) decides whether anything happens, and only a corrupt database
     * triggers the blocking full clear.
     */
    public final synchronized void clearCachedData(Throwable e, boolean isDatabaseCorrupted) {
        Logger2.logCacheFallbackWarning(Log.getStackTraceString(e));
        if (getCacheContext().tryClearCachedData(false)) {
            Logger2.logDebugFormat("clearCachedData: " + isDatabaseCorrupted);
            if (isDatabaseCorrupted) {
                SendbirdException se = ChatCore.INSTANCE.clearCachedDataBlocking(getCacheContext().context);
                Logger2.logDebugDefault("++ clearing cached data finished.");
                Logger2.logDebugFormat("++ clearing cached data error: " + Log.getStackTraceString(se));
            }
        }
    }

    /**
     * Example: a job returning 5 with default 0 gives 5; a null DAO or a null result gives 0; a
     * thrown error logs, clears cached data and also gives 0.
     */
    public final <T> T runJob(DbJob<Dao, T> job, T defaultValue) {
        try {
            Dao dao = getDao();
            // Without a DAO the job is skipped entirely.
            if (dao == null) return defaultValue;
            T t = job.execute(dao);
            if (t == null) return defaultValue;
            // Stored in defaultValue so that the single return below serves both success and
            // failure.
            defaultValue = t;
        } catch (SQLiteFullException e) {
            // a full disk does not mean the cached data is broken
            clearCachedData(e, false);
        } catch (Throwable e) {
            // Any other error is treated as possible corruption, so the full blocking clear may
            // run.
            clearCachedData(e, true);
        }
        return defaultValue;
    }

    public final <T> T addDbJob(T defaultValue, DbJob<Dao, T> job) {
        Logger2.logDebugFormat("BaseDataSource::addDbJob(). useCaching: " + ((Object) getCacheContext().isCacheEnabled()) + ", currentUser: " + ((Object) getCacheContext().currentUser) + ", db opened: " + ((Object) getDatabaseHelper().isEnabled()));
        // All three checks must pass; otherwise the job never runs and the default comes back
        // without touching the DAO.
        return getCacheContext().isCacheEnabled() && !getCacheContext().isCacheClearing() && getDatabaseHelper().isEnabled() ? runJob(job, defaultValue) : defaultValue;
    }

    /**
     * Unlike addDbJob, this ignores whether caching is enabled or being cleared; it requires only
     * an open database, and asNormalTask chooses the db thread over the calling thread.
     */
    public final <T> T addDbJobForced(T defaultValue, boolean asNormalTask, DbJob<Dao, T> job) {
        Logger2.logDebugFormat("BaseDataSource::addDbJobForced(). db opened: " + getDatabaseHelper().isEnabled());
        if (!getDatabaseHelper().isEnabled())
            return defaultValue;

        if (asNormalTask) {
            // on failure of the db thread the job runs on the calling thread
            try {
                // get() blocks the caller until the db thread finishes, so the result is still
                // returned synchronously.
                return (T) executor.submit(new ForcedDbJobCallable(this, job, defaultValue)).get();
            } catch (Throwable t) {
                Logger2.logDevException(t);
            }
        }
        // Reached when asNormalTask is false or when submitting to or waiting on the db thread
        // threw.
        return runJob(job, defaultValue);
    }
}
