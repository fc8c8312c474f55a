package com.welvolin.chat.data;

import a3.b_2;

import android.database.Cursor;

import ec0.j_2;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.List;
import java.util.concurrent.Callable;

import pc0.f_2;

import app.tasks.a0_2;
import app.tasks.y_2;

/**
 * Data access for CachedMessage; writes run inside transactions and reads are deferred until
 * subscription.
 */
public final class CachedMessageDaoImpl implements CachedMessageDAO {
    public final y_2 database;

    public final CachedMessageInsertionAdapter insertionAdapter;

    public CachedMessageDaoImpl(final y_2 database) {
        this.database = database;
        this.insertionAdapter = new CachedMessageInsertionAdapter(database);
    }

    @Override
    public void insert(final CachedMessage message) {
        // Checks the database state before opening the transaction.
        this.database.b();
        database.c();
        try {
            // Duplicate mids are skipped silently because the insert uses OR IGNORE.
            insertionAdapter.f(message);
            database.p();
        } finally {
            database.l();
        }
    }

    @Override
    public void insertAll(final List<CachedMessage> messages) {
        database.c();
        try {
            // Wrapping the default loop in one transaction makes the batch all-or-nothing and
            // avoids a commit per row.
            CachedMessageDAO.DefaultImpls.insertAll(this, messages);
            database.p();
        } finally {
            database.l();
        }
    }

    @Override
    public j_2<CachedMessage> findMessages(final String channelUrl, final String content) {
        // LIKE treats % and _ in content as wildcards; LIMIT 1 returns only one of several
        // matches.
        final a0_2 _statement = a0_2.d("SELECT * FROM CachedMessage WHERE channel_url == ? AND content LIKE ? LIMIT 1", 2);
        // A null channel URL binds SQL NULL, and == NULL is never true, so the query then finds
        // nothing.
        if (channelUrl == null) {
            _statement.E1(1);
        } else {
            _statement.N0(1, channelUrl);
        }
        if (content == null) {
            _statement.E1(2);
        } else {
            _statement.N0(2, content);
        }
        // The query runs on each subscription, not when this method is called.
        return RxJavaPlugins.onAssembly(new f_2(new Callable<CachedMessage>() {
            @Override
            public CachedMessage call() throws Exception {
                final Cursor _cursor = database.o(_statement);
                try {
                    final int _cursorIndexOfMid = b_2.a(_cursor, "mid");
                    final int _cursorIndexOfChannelUrl = b_2.a(_cursor, "channel_url");
                    final int _cursorIndexOfContent = b_2.a(_cursor, "content");
                    final CachedMessage _result;
                    if (_cursor.moveToFirst()) {
                        final long _tmpMid;
                        _tmpMid = _cursor.getLong(_cursorIndexOfMid);
                        final String _tmpChannelUrl;
                        if (_cursor.isNull(_cursorIndexOfChannelUrl)) {
                            _tmpChannelUrl = null;
                        } else {
                            _tmpChannelUrl = _cursor.getString(_cursorIndexOfChannelUrl);
                        }
                        final String _tmpContent;
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _tmpContent = null;
                        } else {
                            _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        }
                        _result = new CachedMessage(_tmpMid, _tmpChannelUrl, _tmpContent);
                    } else {
                        // No match yields null from the Callable.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public final void finalize() {
                // The statement is released only when this callable is garbage collected.
                _statement.f();
            }
        }));
    }
}
