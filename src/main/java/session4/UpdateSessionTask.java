/*
 * Writes a termination code and duration to the apm_session_table rows whose core_session_id
 * matches. It opens the database through the store's manager, runs one update and closes the
 * database again. It returns whatever the wrapper's update call reports, boxed as Object.
 */
package session4;

import android.content.ContentValues;

import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;
import com.instabug.library.internal.utils.stability.execution.ReturnableExecutable;

public final class UpdateSessionTask implements ReturnableExecutable {
    public final int terminationCode;
    public final String coreSessionId;
    public final SessionCursorMapper store;
    public final long duration;

    @Override
    public final Object execute() throws Exception {
        ContentValues values = new ContentValues();
        values.put("termination_code", terminationCode);
        values.put("duration", duration);
        // A fresh handle is opened on each execution, and the finally block below closes it even
        // if the update throws.
        SQLiteDatabaseWrapper database = store.databaseManager.openDatabase();
        try {
            // The id is passed as a bound argument for the placeholder. If no row matches, nothing
            // changes, and only the two columns set above are written.
            return database.update("apm_session_table", values, "core_session_id = ?", new String[]{coreSessionId});
        } finally {
            database.close();
        }
    }

    public UpdateSessionTask(SessionCursorMapper cv,
                      int terminationCode,
                      long duration,
                      String coreSessionId) {
        this.store = cv;
        this.terminationCode = terminationCode;
        this.duration = duration;
        this.coreSessionId = coreSessionId;
    }
}
