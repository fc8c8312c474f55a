package capture;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the capture workflow's job settings, which travel as JSON text in the activity's intent
 * extra "misnap.lanlazo.com.JobSettings" (put there when the workflow is opened).
 */
public final class JobSettingsLoader {

    private JobSettingsLoader() {
    }

    /** A missing extra gives empty settings; unreadable JSON is rethrown unchecked. */
    public static JSONObject load(Activity activity) {
        String settings = activity.getIntent().getStringExtra("misnap.lanlazo.com.JobSettings");
        try {
            return settings == null ? new JSONObject() : new JSONObject(settings);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
