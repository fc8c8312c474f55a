/*
 * Finds the "google_app_id" string resource for a context. It looks either in the package that
 * owns a known library string or in a caller-named package, defaulting to ResourceLookup's package
 * name. It also maps a key to a value through parallel arrays.
 */
package app.concurrent;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.lanletor.hyrecarandroid.R;

import java.util.Objects;

public final class GoogleAppIdResolver {
    @Deprecated
    public static String getLegacyAppId(Context context) {
        try {
            Objects.requireNonNull(context, "null reference");
            Resources resources = context.getResources();
            int identifier = resources.getIdentifier("google_app_id", "string", resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue));
            if (identifier != 0) {
                return resources.getString(identifier);
            }
            return null;
        } catch (Resources.NotFoundException unused) {
            return null;
        }
    }

    public static String getGoogleAppId(Context context, String str) {
        Objects.requireNonNull(context, "null reference");
        Resources resources = context.getResources();
        // A null or empty package name falls back to the context's resource package.
        if (TextUtils.isEmpty(str)) {
            str = ResourceLookup.resourcePackageName(context);
        }
        return ResourceLookup.lookupString("google_app_id", resources, str);
    }

    /**
     * The first equal key wins, and a null str matches a null key. Entries past the shorter array
     * are ignored, so ("b", {"a","b"}, {"1"}) gives null.
     */
    public static String lookupValue(String str, String[] keys, String[] values) {
        int min = Math.min(keys.length, values.length);
        for (int i = 0; i < min; i++) {
            String key = keys[i];
            if ((str != null || key != null) && (str == null || !str.equals(key))) {
                continue;
            }
            return values[i];
        }
        return null;
    }
}
