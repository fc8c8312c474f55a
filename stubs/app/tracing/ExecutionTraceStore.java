// Stand-in for the bug-report SDK's APM module (not served): its execution-trace cache (the
// execution_traces table, opened through the SDK's database manager, none when that is not there)
// with the APM logger, as app/tracing/TraceExistsTask reads them.
package app.tracing;

import com.instabug.library.internal.storage.cache.db.DatabaseManager;

import instabug.apm.ApmLogger;

public final class ExecutionTraceStore {
    public final DatabaseManager database;
    public final ApmLogger logger;

    public ExecutionTraceStore(DatabaseManager database, ApmLogger logger) {
        this.database = database;
        this.logger = logger;
    }
}
