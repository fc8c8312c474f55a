/*
 * Serves strings, booleans and ints by Android resource id, preferring values taken from remote
 * config over the packaged resources. The constructor launches LoadRemoteTextsCoroutine on the IO
 * dispatcher. That coroutine feeds each screen's JSON into putRemoteValue, which flattens nested
 * objects, maps each key to a resource id through ScreenStringKeys.allStringKeys and stores the
 * value in overrides. The getters read overrides under its lock and fall back to Resources when no
 * override of the matching type exists. Lookups made before loading finishes return the packaged
 * values, and later lookups may return remote ones.
 */
package ra0;

import android.content.res.Resources;

import com.lanletor.coremodule.core.HcRes;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;

import navigation.RemoteConfigSource;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ResourceTextResolver implements HcRes
{
    public final Resources resources;
    public final RemoteConfigSource remoteValues;
    public final CoroutineScope scope;
    /**
     * Keyed by resource id. It holds whatever putRemoteValue stores: Strings, Booleans, Integers,
     * List<String> from string arrays, or other JSON leaves. Every read and write locks the map,
     * because the loader writes on an IO thread while the getters run on callers' threads.
     */
    public final HashMap<Integer, Object> overrides;
    
    public ResourceTextResolver(final Resources resources, final RemoteConfigSource remoteValues, final CoroutineScope scope) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        this.resources = resources;
        this.remoteValues = remoteValues;
        this.scope = scope;
        this.overrides = new HashMap<Integer, Object>();
        // The coroutine gets this resolver before the constructor returns and fills overrides in
        // the background.
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadRemoteTextsCoroutine(this, null));
    }
    
    @Override
    public final String getString(final int id, final String str) {
        // Overrides are used only for plain lookups. With an argument, the packaged resource is
        // always formatted with str as its only format argument.
        if (str == null) {
            final Object value;
            synchronized (this.overrides) {
                value = this.overrides.get(id);
            }
            // An override of another type, such as a List stored from a JSON string array, is
            // ignored here and the packaged string is used.
            String text = value instanceof String ? (String) value : null;
            if (text == null) {
                text = this.resources.getString(id);
                Intrinsics.checkNotNullExpressionValue(text, "resource.getString(resId)");
            }
            return text;
        }
        final Resources resources = this.resources;
        final String string = resources.getString(id, new Object[] { str });
        Intrinsics.checkNotNullExpressionValue(string, "{\n        resource.getString(resId, str)\n    }");
        return string;
    }
    
    @Override
    public final boolean getBoolean(final int id) {
        final Object value;
        synchronized (this.overrides) {
            value = this.overrides.get(id);
        }
        // Only a real JSON boolean counts. A remote value written as the quoted string "true" is
        // stored as a String, so the packaged boolean is returned.
        final Boolean b = value instanceof Boolean ? (Boolean) value : null;
        return b == null ? this.resources.getBoolean(id) : b.booleanValue();
    }
    
    @Override
    public final int getInt(final int id) {
        final Object value;
        synchronized (this.overrides) {
            value = this.overrides.get(id);
        }
        // org.json yields an Integer only for whole numbers that fit in an int. A value such as
        // 3000000000 arrives as a Long and 1.5 as a Double, and both fall back to the packaged
        // integer.
        final Integer i = value instanceof Integer ? (Integer) value : null;
        return i == null ? this.resources.getInteger(id) : i.intValue();
    }
    
    // Stores a remote value under its resource id; nested JSON objects are flattened into dotted keys.
    public final void putRemoteValue(final String key, final Object value) throws JSONException {
        // Only a non-empty array whose first element is a String becomes a List<String>, with any
        // non-string element replaced by "". Empty arrays, and arrays that start with another
        // type, go through the generic branch and are stored as the raw JSONArray.
        if (value instanceof JSONArray) {
            final JSONArray jsonArray = (JSONArray) value;
            if (jsonArray.length() > 0 && jsonArray.get(0) instanceof String) {
                final ArrayList<String> remoteTextValues = new ArrayList<>();
                for (int index = 0, length = jsonArray.length(); index < length; ++index) {
                    final Object item = jsonArray.get(index);
                    final String text = item instanceof String ? (String) item : null;
                    remoteTextValues.add(text == null ? "" : text);
                }
                final HashMap<Integer, Object> overrides = this.overrides;
                // A key missing from allStringKeys is stored under id 0, so every unknown key
                // writes to that same slot and the last one wins.
                final Integer n = ScreenStringKeys.allStringKeys.get(key);
                synchronized (overrides) {
                    overrides.put((n == null) ? 0 : n, remoteTextValues);
                }
                return;
            }
        }
        if (!(value instanceof JSONObject)) {
            final HashMap<Integer, Object> overrides2 = this.overrides;
            final Integer n2 = ScreenStringKeys.allStringKeys.get(key);
            synchronized (overrides2) {
                overrides2.put((n2 == null) ? 0 : n2, value);
            }
            return;
        }
        final JSONObject jsonObject = (JSONObject) value;
        final Iterator<String> keys = jsonObject.keys();
        Intrinsics.checkNotNullExpressionValue(keys, "mayBeJson.keys()");
        while (keys.hasNext()) {
            final String key2 = keys.next();
            // Example: key "home" holding {"title":{"text":"Hi"}} recurses to "home.title" and
            // then "home.title.text", where "Hi" is stored under that key's mapped id.
            final String builder = key + "." + key2;
            final Object result = jsonObject.get(key2);
            Intrinsics.checkNotNullExpressionValue(result, "mayBeJson.get(key)");
            this.putRemoteValue(builder, result);
        }
    }
}
