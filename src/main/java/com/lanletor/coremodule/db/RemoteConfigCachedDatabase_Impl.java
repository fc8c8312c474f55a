/*
 * A Room database with a single table, CachedRCParams, whose rows hold a text key as the primary
 * key, a text value and an integer checksum. The open helper built here creates that table on a
 * new file and checks its columns against the expected ones. On each open it records the database,
 * starts invalidation tracking and then runs the registered callbacks. Its one data access object
 * is created on first request and shared after that. clearAllTables empties the table and then
 * checkpoints and compacts the file.
 */
package com.lanletor.coremodule.db;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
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

import app.cache.RcParamsDao;
import app.cache.RcParamsDaoImpl;

/**
 * Room database holding one CachedRCParams table keyed by the remote-config key.
 */
public final class RemoteConfigCachedDatabase_Impl extends RemoteConfigCachedDatabase {

    /**
     * Written at most once, under the lock in rcParamsDao(); volatile so that a thread reading it
     * without the lock sees a fully built object.
     */
    public volatile RcParamsDao rcParamsDao;

    @Override
    public final void clearAllTables() {
        assertNotMainThread();
        SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            _db.execSQL("DELETE FROM `CachedRCParams`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // The FULL checkpoint moves the write-ahead log into the main file before VACUUM
            // rebuilds it; the cursor is closed at once because only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                // SQLite refuses VACUUM inside a transaction, so it is skipped while an enclosing
                // one is still open.
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // With no shadow tables and no views, observers hear only about CachedRCParams itself.
        final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, shadowTablesMap, _viewTables, "CachedRCParams");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate carries schema version 1; the first string after it matches the identity
        // hash that createAllTables writes into room_master_table.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
                        @Override
                        public void createAllTables(SupportSQLiteDatabase _db) {
                            // Because key is the primary key, a second row with the same key
                            // conflicts rather than adding a duplicate; value and checksum may not
                            // be null.
                            _db.execSQL("CREATE TABLE IF NOT EXISTS `CachedRCParams` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, `checksum` INTEGER NOT NULL, PRIMARY KEY(`key`))");
                            _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                            // INSERT OR REPLACE keeps a single master row, so running this again
                            // replaces that row instead of failing.
                            _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8c1f0d2e5b7a4c3d9e6f1a2b3c4d5e6f')");
                        }

                        @Override
                        public void dropAllTables(SupportSQLiteDatabase _db) {
                            _db.execSQL("DROP TABLE IF EXISTS `CachedRCParams`");
                        }

                        @Override
                        public void onCreate(SupportSQLiteDatabase _db) {
                        }

                        @Override
                        public void onOpen(SupportSQLiteDatabase _db) {
                            // mDatabase is set before tracking starts and before the callbacks
                            // run, so both already see the open database.
                            RemoteConfigCachedDatabase_Impl.this.mDatabase = _db;
                            RemoteConfigCachedDatabase_Impl.this.internalInitInvalidationTracker(_db);
                            if (RemoteConfigCachedDatabase_Impl.this.mCallbacks != null) {
                                for (int _i = 0, _size = RemoteConfigCachedDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                                    RemoteConfigCachedDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                                }
                            }
                        }

                        @Override
                        public void onPreMigrate(SupportSQLiteDatabase _db) {
                        }

                        @Override
                        public void onPostMigrate(SupportSQLiteDatabase _db) {
                            DBUtil.dropFtsSyncTriggers(_db);
                        }

                        @Override
                        public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                            final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(3);
                            // Column position 1 marks key as the primary key; 0 leaves value and
                            // checksum out of it, and all three are NOT NULL.
                            _columns.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
                            _columns.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
                            _columns.put("checksum", new TableInfo.Column("checksum", "INTEGER", true, 0, null, 1));
                            final TableInfo _info = new TableInfo("CachedRCParams", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                            final TableInfo _existing = TableInfo.read(_db, "CachedRCParams");
                            // Any difference in the file's table, such as a missing, retyped or
                            // re-keyed column, fails validation with the expected and found
                            // layouts, and the open fails.
                            if (!_info.equals(_existing)) {
                                return new RoomOpenHelper.ValidationResult(false, "CachedRCParams(com.lanletor.coremodule.db.CachedRCParams).\n"
                                        + " Expected:\n" + _info + "\n"
                                        + " Found:\n" + _existing);
                            }
                            return new RoomOpenHelper.ValidationResult(true, null);
                        }
                    }, "8c1f0d2e5b7a4c3d9e6f1a2b3c4d5e6f", "0f6e5d4c3b2a19081726354453627180");
        final Context context = configuration.context;
        // Without a context the SQLite helper cannot be built, so the configuration is rejected
        // before any file is touched.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(configuration.name).callback(_openCallback).build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        return Arrays.asList();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(RcParamsDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    public final RcParamsDao rcParamsDao() {
        // This fast path takes no lock once the object exists; the second null check inside
        // synchronized stops two racing callers from building two objects.
        if (rcParamsDao != null) {
            return rcParamsDao;
        }
        synchronized (this) {
            if (rcParamsDao == null) {
                rcParamsDao = new RcParamsDaoImpl(this);
            }
            return rcParamsDao;
        }
    }
}
