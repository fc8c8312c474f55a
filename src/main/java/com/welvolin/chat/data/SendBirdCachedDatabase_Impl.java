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

import app.tasks.i_2;
import app.tasks.p_2;
import app.tasks.z_2;

/**
 * Room-style database holding one CachedMessage table keyed by mid.
 */
public final class SendBirdCachedDatabase_Impl extends SendBirdCachedDatabase {

    public volatile CachedMessageDaoImpl cachedMessageDao;

    @Override
    public final void d() {
        // Clears all cached messages inside a transaction; the checkpoint and VACUUM run in
        // finally, so they happen even if the delete throws.
        a();
        d3.b_2 _db = c.q1();
        try {
            c();
            _db.q("DELETE FROM `CachedMessage`");
            p();
        } finally {
            l();
            _db.s1("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when one is still open.
            if (!_db.I1()) {
                _db.q("VACUUM");
            }
        }
    }

    @Override
    public final p_2 e() {
        final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new p_2(this, shadowTablesMap, _viewTables, "CachedMessage");
    }

    @Override
    public final d3.c_2 f(i_2 configuration) {
        final z_2 _openCallback = new z_2(configuration, new z_2.a_2(1) {
                        @Override
                        public void a(d3.b_2 _db) {
                            // Creation also records the schema identity hash, which must match the
                            // hash passed to the open callback for later opens to accept the file.
                            _db.q("CREATE TABLE IF NOT EXISTS `CachedMessage` (`mid` INTEGER NOT NULL, `channel_url` TEXT NOT NULL, `content` TEXT NOT NULL, PRIMARY KEY(`mid`))");
                            _db.q("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                            _db.q("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4d3fc8cd0e6994c4e22f20e4c5f9df8a')");
                        }

                        @Override
                        public void b(d3.b_2 _db) {
                            // Dropping the table loses all cached rows; the table is only a cache,
                            // so it is rebuilt empty.
                            _db.q("DROP TABLE IF EXISTS `CachedMessage`");
                            if (SendBirdCachedDatabase_Impl.this.f != null) {
                                for (int _i = 0, _size = SendBirdCachedDatabase_Impl.this.f.size(); _i < _size; _i++) {
                                    Objects.requireNonNull(SendBirdCachedDatabase_Impl.this.f.get(_i));
                                }
                            }
                        }

                        @Override
                        public void c() {
                            if (SendBirdCachedDatabase_Impl.this.f != null) {
                                for (int _i = 0, _size = SendBirdCachedDatabase_Impl.this.f.size(); _i < _size; _i++) {
                                    Objects.requireNonNull(SendBirdCachedDatabase_Impl.this.f.get(_i));
                                }
                            }
                        }

                        @Override
                        public void d(d3.b_2 _db) {
                            // The open database handle is stored before callbacks run, so
                            // callbacks can already use it.
                            SendBirdCachedDatabase_Impl.this.a = _db;
                            SendBirdCachedDatabase_Impl.this.m(_db);
                            if (SendBirdCachedDatabase_Impl.this.f != null) {
                                for (int _i = 0, _size = SendBirdCachedDatabase_Impl.this.f.size(); _i < _size; _i++) {
                                    SendBirdCachedDatabase_Impl.this.f.get(_i).a(_db);
                                }
                            }
                        }

                        @Override
                        public void e() {
                        }

                        @Override
                        public void f(d3.b_2 _db) {
                            a3.c_2.a(_db);
                        }

                        @Override
                        public z_2.b_2 g(d3.b_2 _db) {
                            // Expected schema for validation: mid is the single primary key
                            // column, and all three columns are NOT NULL.
                            final HashMap<String, a3.e_2.a_2> _columnsCachedMessage = new HashMap<String, a3.e_2.a_2>(3);
                            _columnsCachedMessage.put("mid", new a3.e_2.a_2("mid", "INTEGER", true, 1, null, 1));
                            _columnsCachedMessage.put("channel_url", new a3.e_2.a_2("channel_url", "TEXT", true, 0, null, 1));
                            _columnsCachedMessage.put("content", new a3.e_2.a_2("content", "TEXT", true, 0, null, 1));
                            final HashSet<a3.e_2.b_2> _foreignKeysCachedMessage = new HashSet<a3.e_2.b_2>(0);
                            final HashSet<a3.e_2.d_2> _indicesCachedMessage = new HashSet<a3.e_2.d_2>(0);
                            final a3.e_2 _infoCachedMessage = new a3.e_2("CachedMessage", _columnsCachedMessage, _foreignKeysCachedMessage, _indicesCachedMessage);
                            final a3.e_2 _existingCachedMessage = a3.e_2.a(_db, "CachedMessage");
                            // Any mismatch in columns, keys or indices reports failure with both
                            // schemas in the message instead of opening.
                            if (!_infoCachedMessage.equals(_existingCachedMessage)) {
                                return new z_2.b_2(false, "CachedMessage(com.welvolin.chat.data.CachedMessage).\n"
                                        + " Expected:\n" + _infoCachedMessage + "\n"
                                        + " Found:\n" + _existingCachedMessage);
                            }
                            return new z_2.b_2(true, null);
                        }
                    }, "4d3fc8cd0e6994c4e22f20e4c5f9df8a", "a8618d4008410a1571911b7f16979ea4");
        final Context context = configuration.b;
        final String name = configuration.c;
        // A null context is rejected before the helper is built.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final d3.c_2.b_2 _sqliteConfig = new d3.c_2.b_2(context, name, _openCallback, false);
        return configuration.a.a(_sqliteConfig);
    }

    @Override
    public final List<z2.b_2> g() {
        return Arrays.asList();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> i() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(CachedMessageDAO.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final Set<Class<? extends z2.a_2>> h() {
        return new HashSet<Class<? extends z2.a_2>>();
    }

    /**
     * Double-checked lazy creation; volatile on the field makes the unsynchronized first read see
     * a fully built instance.
     */
    @Override
    public final CachedMessageDAO messageDao() {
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
