/*
 * Single-argument function that turns one map entry, a key and a JsonElement, into the text
 * "key":value, using the element's toString for the value. INSTANCE is the shared instance.
 */
package json;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Map;

public final class EntryFormatter extends Lambda implements Function1 {

    public static final EntryFormatter INSTANCE = new EntryFormatter();

    @Override
    public Object invoke(Object obj) {
        Map.Entry entry = (Map.Entry<String, ? extends JsonElement>) obj;
        Intrinsics.checkNotNullParameter(entry, "<name for destructuring parameter 0>");
        String key = (String) entry.getKey();
        JsonElement value = (JsonElement) entry.getValue();
        // Example: key a with a string literal b yields "a":"b".
        return '"' + key + "\":" + value;
    }

    public EntryFormatter() {
        super(1);
    }
}
