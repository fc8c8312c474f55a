package mibi;

import android.os.Build;

import com.lanlazo.misnap.mibidata.MibiDataException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import camera.settings.CaptureSettings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The MIBI data of the current capture session (one per process): the versions and modes of the
 * capture, the settings in force, the user actions and the session's logged events. getMibiData
 * gives it as the JSON string the result intent carries under "com.lanlazo.misnap.MIBI_DATA".
 */
public final class MibiData {
    private static MibiData instance;

    /** The settings in force for the session. */
    public JSONObject parameters = new JSONObject();
    /** The settings the capture SDK corrected (out of range or unreadable). */
    public JSONObject changedParameters = new JSONObject();
    public JSONObject info = new JSONObject();
    public final Session session = new Session();

    public static synchronized MibiData getInstance() {
        if (instance == null) {
            instance = new MibiData();
        }
        return instance;
    }

    /** Forgets the last session's settings and values; the events are cleared by the caller. */
    public void reset() {
        parameters = new JSONObject();
        changedParameters = new JSONObject();
        info = new JSONObject();
    }

    public void setAppVersion(String version) throws JSONException {
        info.put("AppVersion", version);
    }

    public void setMiSnapVersion(String version) throws JSONException {
        info.put("MiSnapVersion", version);
    }

    public void setObreRioVersion(String version) throws JSONException {
        info.put("ObreRioVersion", version);
    }

    public void setVideoMode(String videoMode) throws JSONException {
        info.put("VideoMode", videoMode);
    }

    public void setCameraMode(int cameraMode) throws JSONException {
        info.put("CameraMode", cameraMode);
    }

    public void setResultCode(String resultCode) throws JSONException {
        info.put("ResultCode", resultCode);
    }

    public void setDocumentType(String documentType) throws JSONException {
        info.put("DocumentType", documentType);
    }

    public void setUserActions(JSONArray userActions) throws JSONException {
        info.put("UserActions", userActions);
    }

    /** Copies every key of source into target, replacing the values target had. */
    public void mergeJson(JSONObject target, JSONObject source) throws JSONException {
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            target.put(key, source.get(key));
        }
    }

    /** Puts the settings' corrected values into the parameters and records them as changed. */
    public void applyChanges() throws JSONException {
        mergeJson(changedParameters, CaptureSettings.overrides);
        mergeJson(parameters, CaptureSettings.overrides);
    }

    public String getMibiData() throws MibiDataException {
        try {
            JSONObject mibi = new JSONObject();
            mibi.put("MibiVersion", "2.0");
            mibi.put("Device", Build.MANUFACTURER + " " + Build.MODEL);
            mibi.put("OS", "Android " + Build.VERSION.RELEASE);
            mergeJson(mibi, info);
            mibi.put("Parameters", parameters);
            mibi.put("Changed Parameters", changedParameters);
            JSONObject sessionJson = new JSONObject();
            sessionJson.put("Start", session.startTime);
            sessionJson.put("Events", new JSONArray(session.events));
            mibi.put("Session", sessionJson);
            return mibi.toString();
        } catch (JSONException e) {
            throw new MibiDataException("Unable to build MIBI data", e);
        }
    }

    /** When the session started and the events logged in it, in order. */
    public static final class Session {
        public long startTime;
        public final List<String> events = new ArrayList<>();

        public synchronized void addEvent(String event) {
            events.add(event);
        }
    }
}
