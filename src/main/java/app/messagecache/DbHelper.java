/*
 * Opens the local SQLite cache, whose file name and version come from a DBInitHandler, and passes
 * each lifecycle step on to that handler. SQLiteOpenHelper calls onConfigure first, then onCreate
 * for a new database or onUpgrade when the stored version is lower, and then onOpen. An upgrade
 * from any version below 4005 drops and recreates both tables and removes the channel sync keys
 * from PreferenceStore, so cached rows and saved sync progress reset together.
 */
package app.messagecache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.log2.LogTag;
import app.log2.Logger2;
import chat.response.PreferenceStore;
import com.sendbird.android.internal.handler.DBInitHandler;
import dbutil.SqlUtils;

public final class DbHelper extends SQLiteOpenHelper {
    /**
     * Supplies the database name and version, and receives the onCreate, onOpened and onUpgrade
     * notifications.
     */
    public final DBInitHandler handler;

    public DbHelper(Context context, DBInitHandler handler) {
        // The application context is passed to SQLiteOpenHelper in place of the given one, and the
        // null factory selects the default cursor factory.
        super(context.getApplicationContext(),
                handler.getDbName(),
                null,
                handler.getDbVersion());

        this.handler = handler;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        super.onConfigure(db);

        Logger2.logWithTag(LogTag.DB, ">> SendbirdDataBaseHelper::onConfigure()");

        // Write-ahead logging is switched off in onConfigure, which runs before the database is
        // created, upgraded or opened.
        db.disableWriteAheadLogging();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Logger2.logWithTag(LogTag.DB, ">> SendbirdDataBaseHelper::onCreate()");

        // The handler is told about creation before the tables exist, and IF NOT EXISTS makes the
        // statements do nothing when a table is already present.
        handler.onCreate();
        // Channel rows are keyed by channel_url alone, so inserting a second row for the same URL
        // violates the primary key.
        db.execSQL("CREATE TABLE IF NOT EXISTS sendbird_channel_table (channel_url TEXT PRIMARY KEY, created_at INTEGER, channel_type TEXT, has_last_message INTEGER DEFAULT 0, is_frozen INTEGER DEFAULT 0, is_super INTEGER DEFAULT 0, is_broadcast INTEGER DEFAULT 0, is_exclusive INTEGER DEFAULT 0, is_public INTEGER DEFAULT 0, custom_type TEXT, member_count INTEGER, member_state TEXT, channel_name TEXT, last_message_ts INTEGER, synced_range_oldest INTEGER, synced_range_latest INTEGER, synced_range_prev_done INTEGER DEFAULT 0, serialized_data BLOB)");
        // Message rows are keyed by channel_url, message_id and request_id together, so one
        // message id can appear under different request ids. created_at is NOT NULL and must be
        // set on every insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS sendbird_message_table (channel_url TEXT, channel_type TEXT, message_id INTEGER, request_id INTEGER, created_at INTEGER NOT NULL, updated_at INTEGER DEFAULT 0, sending_status TEXT DEFAULT 'none', custom_type TEXT, sender_user_id TEXT, message_type TEXT, parent_message_id INTEGER DEFAULT 0, is_reply_to_channel INTEGER DEFAULT 0, poll_id INTEGER DEFAULT 0, serialized_data BLOB, auto_resend_registered INTEGER DEFAULT 0, PRIMARY KEY (channel_url, message_id, request_id))");
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);

        Logger2.logWithTag(LogTag.DB, ">> SendbirdDataBaseHelper::onOpen()");

        handler.onOpened();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Logger2.logWithTag(LogTag.DB, ">> SendbirdDataBaseHelper::onUpgrade oldVersion=" + oldVersion + ", newVersion=" + newVersion);

        // Every upgrade reaches the handler, but the tables are rebuilt only when oldVersion is
        // below 4005. An upgrade from 4004 to 4005 rebuilds them, while 4005 to 4006 leaves the
        // schema and rows untouched.
        handler.onUpgrade(oldVersion, newVersion);

        // Older schemas are dropped and recreated, and the stored sync state is cleared
        if (oldVersion < 4005) {
            SqlUtils.execAll(db,
                    "DROP TABLE IF EXISTS sendbird_channel_table",
                    "CREATE TABLE IF NOT EXISTS sendbird_channel_table (channel_url TEXT PRIMARY KEY, created_at INTEGER, channel_type TEXT, has_last_message INTEGER DEFAULT 0, is_frozen INTEGER DEFAULT 0, is_super INTEGER DEFAULT 0, is_broadcast INTEGER DEFAULT 0, is_exclusive INTEGER DEFAULT 0, is_public INTEGER DEFAULT 0, custom_type TEXT, member_count INTEGER, member_state TEXT, channel_name TEXT, last_message_ts INTEGER, synced_range_oldest INTEGER, synced_range_latest INTEGER, synced_range_prev_done INTEGER DEFAULT 0, serialized_data BLOB)",
                    "DROP TABLE IF EXISTS sendbird_message_table;",
                    "CREATE TABLE IF NOT EXISTS sendbird_message_table (channel_url TEXT, channel_type TEXT, message_id INTEGER, request_id INTEGER, created_at INTEGER NOT NULL, updated_at INTEGER DEFAULT 0, sending_status TEXT DEFAULT 'none', custom_type TEXT, sender_user_id TEXT, message_type TEXT, parent_message_id INTEGER DEFAULT 0, is_reply_to_channel INTEGER DEFAULT 0, poll_id INTEGER DEFAULT 0, serialized_data BLOB, auto_resend_registered INTEGER DEFAULT 0, PRIMARY KEY (channel_url, message_id, request_id))");

            // The sync tokens and synced URL lists are cleared after the drop, so a later sync
            // does not continue from state that refers to rows that no longer exist.
            final PreferenceStore pref = PreferenceStore.INSTANCE;
            pref.remove("KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_LASTMESSAGE");
            pref.remove("KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_CHRONOLOGICAL");
            pref.remove("KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_ALPHABETICAL");
            pref.remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_LASTMESSAGE");
            pref.remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_CHRONOLOGICAL");
            pref.remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_ALPHABETICAL");
            pref.remove("KEY_CHANNEL_SYNC_COMPLETE");
            pref.remove("KEY_FASTEST_COMPLETED_ORDER");
            pref.remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN");
            pref.remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TS");
            pref.remove("KEY_SYNCED_CHANNEL_URLS_BY_LASTMESSAGE");
            pref.remove("KEY_SYNCED_CHANNEL_URLS_BY_CHRONOLOGICAL");
            pref.remove("KEY_SYNCED_CHANNEL_URLS_BY_ALPHABETICAL");
        }
    }
}
