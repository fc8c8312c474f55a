/*
 * Checks whether the execution_traces table holds a row with this trace id and returns a Boolean,
 * so it can run as a ReturnableExecutable. It reads the store's database and logger fields. False
 * comes back when the database is null, when the query returns null or no rows, or when the query
 * throws. Once the wrapper is opened, the cursor and the wrapper are closed in a finally block.
 */
package app.tracing;

import android.database.Cursor;

import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;
import com.instabug.library.internal.utils.stability.execution.ReturnableExecutable;

public final class TraceExistsTask implements ReturnableExecutable {
    public final ExecutionTraceStore store;
    public final long traceId;

    public TraceExistsTask(ExecutionTraceStore store, long traceId) {
        this.store = store;
        this.traceId = traceId;
    }

    @Override // com.instabug.library.internal.utils.stability.execution.ReturnableExecutable
    public final java.lang.Object execute() throws Exception {
        Boolean bool;
        Cursor query;
        if (this.store.database != null) {
            // The id is bound as a selection argument rather than concatenated into the WHERE
            // clause.
            String[] args = {String.valueOf(this.traceId)};
            SQLiteDatabaseWrapper wrapper = this.store.database.openDatabase();
            query = null;
            try {
                try {
                    query = wrapper.query("execution_traces", null, "trace_id = ? ", args, null, null, null);
                    // Any count above zero means the trace exists, so duplicate rows still give
                    // true.
                    bool = Boolean.valueOf((query == null || query.getCount() <= 0) ? false : true);
                } catch (java.lang.Exception e) {
                    // A failed query is logged and reported as not found instead of being thrown.
                    this.store.logger.logError("DB execution a sql failed: " + e.getMessage(), e);
                    bool = Boolean.FALSE;
                }
                return bool;
            } finally {
                if (query != null) {
                    query.close();
                }
                wrapper.close();
            }
        }
        return Boolean.FALSE;
    }
}
