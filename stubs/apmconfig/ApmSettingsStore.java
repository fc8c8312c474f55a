// Stand-in for the bug-report SDK's APM module (not served): its settings store, a
// SharedPreferences file of the application; a key that is not stored (or no context) gives the
// caller's default.
package apmconfig;

import android.content.Context;
import android.content.SharedPreferences;

public final class ApmSettingsStore {
    public final Context context;

    public ApmSettingsStore(Context context) {
        this.context = context;
    }

    public Object getValue(String key, Object defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        SharedPreferences preferences = context.getSharedPreferences("instabug_apm", Context.MODE_PRIVATE);
        Object value = preferences.getAll().get(key);
        return value != null ? value : defaultValue;
    }
}
