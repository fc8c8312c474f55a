/*
 * Room database implementation with one table, CachedMessage, at schema version 1. Room calls
 * createOpenHelper, whose delegate creates the table and validates its columns against the
 * expected shape. On open, the delegate also records the open database for the invalidation
 * tracker. messageDao hands out a single CachedMessageDaoImpl built lazily on first use, and
 * clearAllTables empties the table off the main thread.
 */
package com.welvolin.chat.data;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class SendBirdCachedDatabase_Impl extends SendBirdCachedDatabase {

    /**
     * Volatile so that the unlocked read in messageDao sees a fully built DAO once another thread
     * has set it.
     */
    public volatile CachedMessageDaoImpl cachedMessageDao;

    @Override
    public final void clearAllTables() {
        // Room's check that throws when called on the main thread.
        assertNotMainThread();
        SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        try {
            // The transaction is begun through the database object, while the delete runs on the
            // writable SQLite handle fetched above.
            beginTransaction();
            _db.execSQL("DELETE FROM `CachedMessage`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // The checkpoint and VACUUM sit in finally, so they run even when the delete fails;
            // VACUUM is skipped inside an open transaction because SQLite refuses to run it there.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views, so CachedMessage is the only table whose changes
        // are tracked.
        final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, shadowTablesMap, _viewTables, "CachedMessage");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 1 is the schema version; the two strings after the delegate are the identity and legacy
        // hashes RoomOpenHelper checks, and the first matches the value written to
        // room_master_table below.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
                        @Override
                        public void createAllTables(SupportSQLiteDatabase _db) {
                            // Every column is NOT NULL and mid is the primary key, which is the
                            // key the insertion adapter's OR REPLACE overwrites on.
                            _db.execSQL("CREATE TABLE IF NOT EXISTS `CachedMessage` (`mid` INTEGER NOT NULL, `channel_url` TEXT NOT NULL, `content` TEXT NOT NULL, PRIMARY KEY(`mid`))");
                            _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                            _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4d3fc8cd0e6994c4e22f20e4c5f9df8a')");
                        }

                        @Override
                        public void dropAllTables(SupportSQLiteDatabase _db) {
                            _db.execSQL("DROP TABLE IF EXISTS `CachedMessage`");
                            // The loop only null-checks each registered callback, throwing
                            // NullPointerException on a null entry; it calls nothing on them.
                            if (SendBirdCachedDatabase_Impl.this.mCallbacks != null) {
                                for (int _i = 0, _size = SendBirdCachedDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                                    Objects.requireNonNull(SendBirdCachedDatabase_Impl.this.mCallbacks.get(_i));
                                }
                            }
                        }

                        @Override
                        public void onCreate(SupportSQLiteDatabase _db) {
                            if (SendBirdCachedDatabase_Impl.this.mCallbacks != null) {
                                for (int _i = 0, _size = SendBirdCachedDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                                    Objects.requireNonNull(SendBirdCachedDatabase_Impl.this.mCallbacks.get(_i));
                                }
                            }
                        }

                        @Override
                        public void onOpen(SupportSQLiteDatabase _db) {
                            // The handle is stored and the invalidation tracker started before the
                            // callbacks run, so their onOpen sees a ready database.
                            SendBirdCachedDatabase_Impl.this.mDatabase = _db;
                            SendBirdCachedDatabase_Impl.this.internalInitInvalidationTracker(_db);
                            if (SendBirdCachedDatabase_Impl.this.mCallbacks != null) {
                                for (int _i = 0, _size = SendBirdCachedDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                                    SendBirdCachedDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                                }
                            }
                        }

                        @Override
                        public void onPreMigrate(SupportSQLiteDatabase _db) {
                        }

                        @Override
                        public void onPostMigrate(SupportSQLiteDatabase _db) {
                            // Runs after a migration; this schema defines no FTS tables.
                            DBUtil.dropFtsSyncTriggers(_db);
                        }

                        @Override
                        public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                            final HashMap<String, TableInfo.Column> _columnsCachedMessage = new HashMap<String, TableInfo.Column>(3);
                            // Column arguments are name, type, not-null flag, primary-key
                            // position, default value and creation source; mid is primary-key
                            // column 1 and the others are 0.
                            _columnsCachedMessage.put("mid", new TableInfo.Column("mid", "INTEGER", true, 1, null, 1));
                            _columnsCachedMessage.put("channel_url", new TableInfo.Column("channel_url", "TEXT", true, 0, null, 1));
                            _columnsCachedMessage.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
                            final HashSet<TableInfo.ForeignKey> _foreignKeysCachedMessage = new HashSet<TableInfo.ForeignKey>(0);
                            final HashSet<TableInfo.Index> _indicesCachedMessage = new HashSet<TableInfo.Index>(0);
                            final TableInfo _infoCachedMessage = new TableInfo("CachedMessage", _columnsCachedMessage, _foreignKeysCachedMessage, _indicesCachedMessage);
                            final TableInfo _existingCachedMessage = TableInfo.read(_db, "CachedMessage");
                            // Any difference in columns, foreign keys or indices yields a failed
                            // result whose message shows the expected and found shapes side by
                            // side.
                            if (!_infoCachedMessage.equals(_existingCachedMessage)) {
                                return new RoomOpenHelper.ValidationResult(false, "CachedMessage(com.welvolin.chat.data.CachedMessage).\n"
                                        + " Expected:\n" + _infoCachedMessage + "\n"
                                        + " Found:\n" + _existingCachedMessage);
                            }
                            return new RoomOpenHelper.ValidationResult(true, null);
                        }
                    }, "4d3fc8cd0e6994c4e22f20e4c5f9df8a", "a8618d4008410a1571911b7f16979ea4");
        final Context context = configuration.context;
        final String name = configuration.name;
        // Checked only after the open callback is built; a null name is passed through to the
        // helper, which then opens an in-memory database.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(_openCallback).build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // No automatic migrations are declared.
        return Arrays.asList();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The DAO needs no type converters, so its list is empty.
        _typeConvertersMap.put(CachedMessageDAO.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    public final CachedMessageDAO messageDao() {
        // Double-checked locking: the first call builds the DAO under the lock, and later calls
        // return it without locking.
        if (cachedMessageDao != null) {
            return cachedMessageDao;
        } else {
            synchronized(this) {
                if(cachedMessageDao == null) {
                    cachedMessageDao = new CachedMessageDaoImpl(this);
                }
                return cachedMessageDao;
            }
        }
    }
}
