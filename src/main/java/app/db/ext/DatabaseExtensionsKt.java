// Stand-in for the chat SDK's (not served) database helper: runs a block of the local cache's
// work in one transaction.
package app.db.ext;

import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.functions.Function0;

public final class DatabaseExtensionsKt {
    private DatabaseExtensionsKt() {
    }

    /** The block's result; its writes are committed only when it returns without throwing. */
    public static <T> T runInTransaction(SQLiteDatabase db, Function0<? extends T> block) {
        db.beginTransaction();
        try {
            T result = block.invoke();
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }
}
