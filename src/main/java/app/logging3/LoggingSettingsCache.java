/*
 * Caches logging feature settings as a process-wide singleton, lazily parsing the JSON string kept
 * by SettingsManager on first read. setSettings replaces the cache, persists the new JSON and
 * notifies the change listener with the new level, or with 0 when cleared.
 */
package app.logging3;

import app.flexbox.AppUtils;
import featuresettings.LoggingFeatureSettings;

import com.instabug.library.settings.SettingsManager;
import com.instabug.library.util.InstabugSDKLogger;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoggingSettingsCache {

    public static LoggingSettingsCache instance;
    /**
     * Volatile so a value set on one thread is seen by readers on others.
     */
    public volatile LoggingFeatureSettings settings;
    public AppUtils changeNotifier = new AppUtils();

    public static synchronized LoggingSettingsCache getInstance() {
        if (instance == null) {
            instance = new LoggingSettingsCache();
        }
        return instance;
    }

    public LoggingFeatureSettings getSettings() {
        try {
            // Parses only while the cache is empty; if nothing is stored, null is returned and the
            // next call tries again, and a parse exception is logged while the current value is
            // returned.
            if (settings == null) {
                String loggingFeatureSettings = SettingsManager.getInstance().getLoggingFeatureSettings();
                if (loggingFeatureSettings != null) {
                    LoggingFeatureSettings parsed = new LoggingFeatureSettings();
                    parsed.fromJson(loggingFeatureSettings);
                    settings = parsed;
                }
            }
        } catch (Exception e) {
            InstabugSDKLogger.e(this, e.toString(), e);
        }
        return settings;
    }

    public void notifyChanged(int i) {
        if (changeNotifier == null) {
            changeNotifier = new AppUtils();
        }
        changeNotifier.onChanged(i);
    }

    public void setSettings(JSONObject jSONObject) throws JSONException {
        // A null object clears only the cache, not the stored string, so the next getSettings call
        // reparses the old JSON.
        if (jSONObject == null) {
            settings = null;
            notifyChanged(0);
            return;
        }
        LoggingFeatureSettings loggingFeatureSettings = new LoggingFeatureSettings();
        // If parsing throws, the method exits before the cache or the stored string changes.
        loggingFeatureSettings.fromJsonObject(jSONObject);
        settings = loggingFeatureSettings;
        SettingsManager.getInstance().setLoggingFeatureSettings(jSONObject.toString());
        if (settings != null) {
            notifyChanged(settings.level);
        }
    }
}
