/*
 * Holds either a parsed JSON pointer (kind 1) or a SQL statement string (any other kind). For kind
 * 1, the constructor splits the pointer into unescaped tokens and toString joins them back with
 * '/' and re-escapes them. For other kinds, apply compiles and runs the stored statement on the
 * given database and then deletes events at or past the attempt limit.
 */
package app.data2;

import android.database.sqlite.SQLiteDatabase;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class JsonPointer implements SendingStatus.Function {
    public final int kind;
    /**
     * This is a List of String for kind 1 and a String otherwise. apply only works with the String
     * form, and the pointer form of toString only works with the List.
     */
    public final Object value;

    // Kind 1 splits a JSON pointer into its unescaped tokens; any other kind keeps the string as is.
    public JsonPointer(String str, int kind) {
        this.kind = kind;
        if (kind != 1) {
            this.value = str;
            return;
        }
        Objects.requireNonNull(str, "pointer cannot be null");
        // Both forms denote the root and give an empty token list.
        if (str.isEmpty() || str.equals("#")) {
            this.value = Collections.emptyList();
            return;
        }
        int separator = 47; // '/'
        if (str.startsWith("#/")) {
            String substring = str.substring(2);
            try {
                // URLDecoder also turns '+' into a space.
                str = URLDecoder.decode(substring, "utf-8");
            } catch (UnsupportedEncodingException e) {
                // Java platforms must support UTF-8, so this wrap is not expected to fire.
                throw new RuntimeException(e);
            }
        } else if (str.startsWith("/")) {
            str = str.substring(1);
        } else {
            throw new IllegalArgumentException("a JSON pointer should start with '/' or '#/'");
        }
        this.value = new ArrayList();
        // For example, "/a/~1b/" becomes "a/~1b/" and splits into ["a", "/b", ""]. At start 6,
        // which equals the length, an empty token is added and indexOf returns -1, which ends the
        // loop.
        int end = -1;
        do {
            int start = end + 1;
            end = str.indexOf(separator, start);
            if (start == end || start == str.length()) {
                ((List) this.value).add("");
            } else if (end >= 0) {
                ((List) this.value).add(unescapePointerToken(str.substring(start, end)));
            } else {
                ((List) this.value).add(unescapePointerToken(str.substring(start)));
            }
        } while (end >= 0);
    }
    
    /**
     * '~' is escaped first so that the "~1" produced for '/' is not escaped again.
     * unescapePointerToken reverses the order, so "~01" decodes to "~1" and not "/".
     */
    public static String escapePointerToken(String str) {
        return str.replace("~", "~0").replace("/", "~1").replace("\\", "\\\\").replace("\"", "\\\"");
    }

    public static String unescapePointerToken(String str) {
        return str.replace("~1", "/").replace("~0", "~").replace("\\\"", "\"").replace("\\\\", "\\");
    }

    @Override
    public final Object apply(Object obj) {
        String str = (String) this.value;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        transport.PayloadEncoding encoding = SendingStatus.DEFAULT_ENCODING;
        sQLiteDatabase.compileStatement(str).execute();
        // This runs right after the stored statement on every call.
        sQLiteDatabase.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
        return null;
    }
    
    @Override
    public final String toString() {
        switch (this.kind) {
            case 1:
                // An empty token list yields "", and each token adds '/' plus its escaped form.
                StringBuilder sb = new StringBuilder("");
                for (String str : (List<String>) this.value) {
                    sb.append('/');
                    sb.append(escapePointerToken(str));
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }
}
