/*
 * Supplies Room's EntityInsertionAdapter with the insert statement for CachedMessage and the
 * binding of one row; the base class runs createQuery's SQL and calls bind once per entity.
 */
package com.welvolin.chat.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;


public final class CachedMessageInsertionAdapter extends EntityInsertionAdapter<CachedMessage> {
    public CachedMessageInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE overwrites the existing row for a given mid; later inserts with the same mid
        // replace it.
        return "INSERT OR REPLACE INTO `CachedMessage` (`mid`,`channel_url`,`content`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, CachedMessage value) {
        // Indexes 1 to 3 follow the column order mid, channel_url, content; a null field binds SQL
        // NULL, which the table's NOT NULL columns do not accept.
        statement.bindLong(1, value.getMid());
        if (value.getChannelUrl() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.getChannelUrl());
        }
        if (value.getContent() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.getContent());
        }
    }
}
