package app.messagecache;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.sendbird.android.internal.caching.db.MessageDao;
import com.sendbird.android.internal.handler.DBInitHandler;

public final class SqliteMessageDatabase implements LocalCache {
    public p60.a_2 cache;
    public MessageDao messageDao;
    public boolean opened;
    public o60.o0_2 openHelper;

    /**
     * Synchronized so that concurrent opens create only one helper. A second call returns early,
     * but still calls onStarted and onCompleted on the handler.
     */
    @Override
    public final synchronized LocalCache init(Context context, DBInitHandler dBInitHandler) throws SQLException {
        w60.f_2 logTag = w60.f_2.DB;
        w60.e_2.q(logTag, ">> DB::open(), isOpened: " + this.opened);
        dBInitHandler.onStarted();
        if (this.opened) {
            w60.e_2.q(logTag, "++ database is already opened");
            dBInitHandler.onCompleted();
            return this;
        }
        o60.o0_2 helper = new o60.o0_2(context, dBInitHandler);
        // The cache and the DAO share both handles from the same helper.
        SQLiteDatabase writableDatabase = helper.getWritableDatabase();
        SQLiteDatabase readableDatabase = helper.getReadableDatabase();
        this.cache = new r60.a_2(writableDatabase, readableDatabase);
        this.messageDao = new y60.f_2(writableDatabase, readableDatabase);
        this.openHelper = helper;
        // Set only after every field is assigned, so d() never reports open with fields unset.
        this.opened = true;
        dBInitHandler.onCompleted();
        return this;
    }

    /**
     * Keeps the cache and DAO fields; a later open builds a new helper and replaces them.
     */
    public final synchronized void close() {
        w60.e_2.q(w60.f_2.DB, ">> DB::close()");
        SQLiteOpenHelper helper = this.openHelper;
        if (helper != null) {
            helper.close();
        }
        this.opened = false;
    }

    @Override
    public final p60.a_2 getChannelDao() {
        return this.cache;
    }

    @Override
    public final boolean isEnabled() {
        return this.opened;
    }

    @Override
    public final MessageDao getMessageDao() {
        return this.messageDao;
    }
}
