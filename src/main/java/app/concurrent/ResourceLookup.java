package app.concurrent;

import android.content.Context;
import android.content.res.Resources;

import com.lanletor.hyrecarandroid.R;

/**
 * String resource lookups of the measurement SDK: the package its resources live in and a named
 * string there.
 */
public final class ResourceLookup {
    private ResourceLookup() {
    }

    /**
     * The package of the app's resources, found through one of the Play services strings; the
     * context's own package when that string is not there.
     */
    public static String resourcePackageName(Context context) {
        try {
            return context.getResources().getResourcePackageName(R.string.common_google_play_services_unknown_issue);
        } catch (Resources.NotFoundException unused) {
            return context.getPackageName();
        }
    }

    /**
     * The string resource of that name in the package, or null when there is none.
     */
    public static String lookupString(String name, Resources resources, String packageName) {
        int identifier = resources.getIdentifier(name, "string", packageName);
        if (identifier == 0) {
            return null;
        }
        try {
            return resources.getString(identifier);
        } catch (Resources.NotFoundException unused) {
            return null;
        }
    }
}
