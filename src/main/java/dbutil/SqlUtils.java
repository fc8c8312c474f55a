package dbutil;

import android.database.sqlite.SQLiteDatabase;

/** Runs SQL statements on a database one after another, in the order given. */
public final class SqlUtils {
    private SqlUtils() {
    }

    public static void execAll(SQLiteDatabase db, String... statements) {
        for (String statement : statements) {
            db.execSQL(statement);
        }
    }
}
