// Stand-in for the chat SDK's (not served) SQL value quoting: one value as a quoted SQL string
// literal, for the IN lists of the local cache's message queries.
package app.db.base;

import android.database.DatabaseUtils;

import kotlin.jvm.functions.Function1;

public final class SqlEscaper implements Function1<String, CharSequence> {
    public static final SqlEscaper INSTANCE = new SqlEscaper();

    private SqlEscaper() {
    }

    @Override
    public CharSequence invoke(String value) {
        return DatabaseUtils.sqlEscapeString(value);
    }
}
