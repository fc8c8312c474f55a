/*
 * Trims the network_logs table to its newest 100 rows, then trims the general logs through
 * InstabugLog. The table work runs under a lock on the ux.b_2 class object, so code that locks the
 * same class is kept out meanwhile. The wrapper is closed in finally whether the trim succeeds or
 * fails.
 */
package app.delegate;

import android.database.sqlite.SQLiteFullException;

import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;
import com.instabug.library.logging.InstabugLog;
import com.instabug.library.util.InstabugSDKLogger;

public final class NetworkLogTrimmer implements Runnable {

    @Override
    public void run() {
        Class<ux.b_2> helperClass = ux.b_2.class;
        synchronized (helperClass) {
            InstabugSDKLogger.d("InstabugNetworkLogDbHelper", "trim");
            SQLiteDatabaseWrapper wrapper = DatabaseManager.getInstance().openDatabase();
            try {
                // keep only the newest 100 network logs
                if (wrapper.queryNumEntries("network_logs") > 100L) {
                    // LIMIT -1 OFFSET 100 selects the date of every row after the newest 100, so
                    // with 130 rows the 30 oldest dates are deleted; any row sharing one of those
                    // dates is removed too, even if it is among the newest 100.
                    wrapper.execSQL("DELETE FROM network_logs WHERE date IN (SELECT date FROM network_logs ORDER BY date DESC LIMIT -1 OFFSET 100)");
                }
            } catch (SQLiteFullException e) {
                // disk is full: recreate an empty table
                wrapper.execSQL("DROP TABLE IF EXISTS network_logs");
                // After the drop, the table is recreated with the same column layout so later
                // inserts still find it.
                wrapper.execSQL("CREATE TABLE IF NOT EXISTS network_logs (_id INTEGER PRIMARY KEY,url TEXT,request TEXT,method TEXT,response TEXT,status INTEGER,headers TEXT,response_headers TEXT,date TEXT,response_time INTEGER )");
                InstabugSDKLogger.e(helperClass, e.getMessage(), e);
            } finally {
                wrapper.close();
            }
        }
        // This runs after the lock is released and the database is closed.
        InstabugLog.trimLogs();
    }
}
