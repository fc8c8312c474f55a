/*
 * Implements CachedMessageDAO over a Room database. Writes run inside a transaction that commits
 * only when the enclosed call returns normally, so an exception rolls that transaction back. The
 * lookup binds its arguments when called but queries only when the returned Maybe is subscribed,
 * then emits one CachedMessage or completes empty.
 */
package com.welvolin.chat.data;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import io.reactivex.Maybe;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.internal.operators.maybe.MaybeFromCallable;


public final class CachedMessageDaoImpl implements CachedMessageDAO {
    public final RoomDatabase database;

    /**
     * Built once from the same database and reused by insert and insertAll2.
     */
    public final CachedMessageInsertionAdapter insertionAdapter;

    public CachedMessageDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new CachedMessageInsertionAdapter(database);
    }

    @Override
    public void insert(final CachedMessage message) {
        this.database.assertNotSuspendingTransaction();
        database.beginTransaction();
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls the work back.
        try {
            insertionAdapter.insert(message);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertAll(final List<CachedMessage> messages) {
        database.beginTransaction();
        try {
            // Whatever DefaultImpls.insertAll does with this DAO runs inside this one transaction.
            CachedMessageDAO.DefaultImpls.insertAll(this, messages);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Maybe<CachedMessage> findMessages(final String channelUrl, final String content) {
        // LIMIT 1 keeps at most one row, and content is matched with LIKE, so % and _ inside it
        // act as wildcards; 2 is the number of bind arguments.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CachedMessage WHERE channel_url == ? AND content LIKE ? LIMIT 1", 2);
        // A null channelUrl binds SQL NULL, and channel_url == NULL is never true, so the Maybe
        // then completes empty.
        if (channelUrl == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, channelUrl);
        }
        if (content == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, content);
        }
        // The callable runs on each subscription, on the subscribing thread, reusing the statement
        // bound above.
        return RxJavaPlugins.onAssembly(new MaybeFromCallable<CachedMessage>(new Callable<CachedMessage>() {
            @Override
            public CachedMessage call() throws Exception {
                final Cursor _cursor = database.query(_statement);
                try {
                    final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
                    final int _cursorIndexOfChannelUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_url");
                    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    final CachedMessage _result;
                    // With no row the result is null, which MaybeFromCallable turns into
                    // completion without a value.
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
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even when a column lookup or read
                    // throws.
                    _cursor.close();
                }
            }

            // The statement goes back to Room only when the garbage collector finalizes the
            // callable, so it stays bound for repeated subscriptions until then.
            @Override
            public final void finalize() {
                _statement.release();
            }
        }));
    }

    /**
     * The whole list goes to the adapter in one transaction; one failing row rolls all of them
     * back.
     */
    @Override
    public void insertAll2(final List<CachedMessage> list) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
