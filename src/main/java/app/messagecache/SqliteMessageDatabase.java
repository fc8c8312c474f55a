/*
 * Opens the SQLite database through DbHelper and builds the channel and message DAOs on its
 * writable and readable handles, exposing them through LocalCache. init and close are synchronized
 * on the instance, and opened is volatile, so isEnabled reads the current value without taking
 * that lock. The DAO getters return null until init first succeeds.
 */
package app.messagecache;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.channel2.ChannelDaoImpl;
import app.dao.ChannelCacheDao;
import app.db.message.MessageDaoImpl;
import app.log2.LogTag;
import app.log2.Logger2;
import com.sendbird.android.internal.caching.db.MessageDao;
import com.sendbird.android.internal.handler.DBInitHandler;

public final class SqliteMessageDatabase implements LocalCache {
    public ChannelCacheDao cache;
    public MessageDao messageDao;
    public volatile boolean opened;
    public DbHelper openHelper;

    /**
     * Synchronized so that concurrent opens create only one helper. A second call returns early,
     * but still calls onStarted and onCompleted on the handler.
     */
    @Override
    public final synchronized LocalCache init(Context context, DBInitHandler dBInitHandler) throws SQLException {
        LogTag logTag = LogTag.DB;
        Logger2.debug(logTag, ">> DB::open(), isOpened: " + this.opened);
        dBInitHandler.onStarted();
        if (this.opened) {
            Logger2.debug(logTag, "++ database is already opened");
            dBInitHandler.onCompleted();
            return this;
        }
        // If getting either database handle throws SQLException, opened stays false and
        // onCompleted is not called, so a later init tries again.
        DbHelper helper = new DbHelper(context, dBInitHandler);
        SQLiteDatabase writableDatabase = helper.getWritableDatabase();
        SQLiteDatabase readableDatabase = helper.getReadableDatabase();
        this.cache = new ChannelDaoImpl(writableDatabase, readableDatabase);
        this.messageDao = new MessageDaoImpl(writableDatabase, readableDatabase);
        this.openHelper = helper;
        // Set last, so isEnabled turns true only after both DAOs and the helper are assigned.
        this.opened = true;
        dBInitHandler.onCompleted();
        return this;
    }

    /**
     * With no helper yet, this only resets opened; after close, init builds a new helper and new
     * DAOs.
     */
    public final synchronized void close() {
        Logger2.debug(LogTag.DB, ">> DB::close()");
        SQLiteOpenHelper helper = this.openHelper;
        if (helper != null) {
            helper.close();
        }
        this.opened = false;
    }

    @Override
    public final ChannelCacheDao getChannelDao() {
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
