/*
 * Builds a Session2 from the current row of a session cursor, looking up each column by name and
 * reading it with the getter for its type. The object also keeps the database manager, exception
 * handler and logger given to its constructor. UpdateSessionTask reaches the database through this
 * object's databaseManager field.
 */
package session4;

import android.database.Cursor;

import app.sync.model.Session2;
import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.internal.utils.stability.handler.exception.ExceptionHandler;
import instabug.apm.ApmLogger;

public final class SessionCursorMapper implements SessionStore {
    public final ApmLogger callback;
    public final DatabaseManager databaseManager;
    public final ExceptionHandler exceptionHandler;

    public SessionCursorMapper(
            DatabaseManager db,
            ExceptionHandler eh,
            ApmLogger callback) {
        this.databaseManager = db;
        this.exceptionHandler = eh;
        this.callback = callback;
    }

    /**
     * Reads only the row the cursor is already on and neither moves nor closes the cursor, so the
     * caller must position it first and close it afterwards.
     */
    public final Session2 fromCursor(Cursor cursor) {
        // Indices are found by column name on each call, so the column order in the query does not
        // matter.
        int idxSesId  = cursor.getColumnIndex("session_id");
        int idxCoreId = cursor.getColumnIndex("core_session_id");
        int idxOs  = cursor.getColumnIndex("os");
        int idxVer = cursor.getColumnIndex("app_version");
        int idxUdId= cursor.getColumnIndex("uuid");
        int idxDur = cursor.getColumnIndex("duration");
        int idxSta = cursor.getColumnIndex("started_at");
        int idxTer = cursor.getColumnIndex("termination_code");
        int idxSyn = cursor.getColumnIndex("sync_status");
        String sesId = cursor.getString(idxSesId);
        String coreSesId = cursor.getString(idxCoreId);
        String os = cursor.getString(idxOs);
        String ver = cursor.getString(idxVer);
        String udid = cursor.getString(idxUdId);
        long dur = cursor.getLong(idxDur);
        long staTime = cursor.getLong(idxSta);
        int termCode = cursor.getInt(idxTer);
        // sync status is read but not passed on
        int syncCode = cursor.getInt(idxSyn);
        // The slot after the start time always gets the constant 0L rather than any value from the
        // cursor.
        return new Session2(
                sesId,
                coreSesId,
                os,
                ver,
                udid,
                dur,
                staTime,
                0L,
                termCode
        );
    }
}
