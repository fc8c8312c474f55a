package com.welvolin.chat.data;

import d3.f_2;

import app.tasks.k_2;
import app.tasks.y_2;

/**
 * Binds CachedMessage rows for insertion; positions 1 to 3 follow the column order in the SQL.
 */
public final class CachedMessageInsertionAdapter extends k_2 {
    public CachedMessageInsertionAdapter(y_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        // OR IGNORE keeps the first row for a given mid; later inserts with the same mid do not
        // overwrite it.
        return "INSERT OR IGNORE INTO `CachedMessage` (`mid`,`channel_url`,`content`) VALUES (?,?,?)";
    }

    @Override
    public final void e(f_2 statement, Object o) {
        CachedMessage value = (CachedMessage) o;
        statement.g1(1, value.getMid());
        // Null fields are bound as SQL NULL, which the NOT NULL columns reject.
        if (value.getChannelUrl() == null) {
            statement.E1(2);
        } else {
            statement.N0(2, value.getChannelUrl());
        }
        if (value.getContent() == null) {
            statement.E1(3);
        } else {
            statement.N0(3, value.getContent());
        }
    }
}
