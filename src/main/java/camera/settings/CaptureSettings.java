/*
 * Base for the settings readers: it wraps a JSON object of capture options and turns each option
 * into a bounded int, a boolean or a string, falling back to per-document-type defaults. The
 * document type is read from the JSON once, in the constructor, and the subclass getDefault
 * methods consult it. Corrections made while reading are written to the static overrides object
 * shared by all instances, and the per-instance state records that a value was adjusted.
 */
package camera.settings;

import org.json.JSONException;
import org.json.JSONObject;

public class CaptureSettings {
    // Corrected values for settings that were out of range or could not be read.
    public static JSONObject overrides = new JSONObject();
    /** The document type the facial-capture workflow runs with (it forces MiSnapDocumentType to it). */
    public static final String DOCUMENT_TYPE_ID = "CAMERA_ONLY";
    public JSONObject settings;
    public ValidationState state;
    public DocumentType documentType;

    /**
     * Returns -1 for keys it does not know; a null documentType is accepted and yields the generic
     * values, 50 for quality and 0 for orientation.
     */
    public static int getDefault(String key, DocumentType documentType) {
        int value;
        switch (key) {
            case "MiSnapImageQuality":
                value = 50;
                // Driver licences, ID card fronts and backs, and passports get quality 60 instead
                // of 50.
                if (documentType != null
                        && (documentType.isDriverLicense() || documentType.isIdCardFront()
                        || documentType.isIdCardBack() || documentType.isPassportType())) {
                    value = 60;
                }
                return value;
            case "MiSnapMaxImageHeightAndWidth":
                return 1920;
            case "MiSnapOrientation":
                value = 0;
                // Checks and passports keep orientation 0 explicitly.
                if (documentType != null) {
                    if (documentType.isDriverLicense() || documentType.isIdCardFront()
                            || documentType.isIdCardBack() || documentType.isBarcode()) {
                        value = 3;
                    } else if (documentType.isCheck()) {
                        value = 0;
                    } else if (documentType.isPassportType()) {
                        value = 0;
                    }
                }
                return value;
            default:
                return -1;
        }
    }

    public final String getAppVersion() {
        String appVersion = "";
        try {
            if (hasKey("AppVersion")) {
                appVersion = settings.getString("AppVersion");
                // A 25-character version is cut to its first 20 characters and flags
                // state.adjusted, but the shortened value is not recorded in overrides.
                if (appVersion.length() > 20) {
                    appVersion = appVersion.substring(0, 20);
                    state.adjusted = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appVersion;
    }

    // Clamps the stored value to [minValue, maxValue] and records any correction in overrides.
    public final int getBoundedInt(String key, int minValue, int maxValue, int defaultValue) {
        int retValue;
        try {
            // Example: with range 0..4, a stored 7 gives 4, sets state.adjusted and writes 4 to
            // overrides; a stored 2 passes through with nothing recorded; a missing key returns
            // defaultValue without touching overrides.
            if (hasKey(key)) {
                int curValue = settings.getInt(key);
                int readValue = curValue;
                if (curValue < minValue) {
                    curValue = minValue;
                    state.adjusted = true;
                } else if (curValue > maxValue) {
                    curValue = maxValue;
                    state.adjusted = true;
                }

                if (curValue != readValue)
                    putInt(key, curValue);
                retValue = curValue;
            } else {
                retValue = defaultValue;
            }
        } catch (Exception e) {
            e.printStackTrace();
            retValue = minValue;
            putInt(key, retValue);
        }
        return retValue;
    }

    public final void putInt(String key, int value) {
        try {
            overrides.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void putString(String key, String value) {
        try {
            overrides.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final boolean getBoolean(String key, boolean defaultValue) {
        boolean retValue;
        try {
            if (hasKey(key)) {
                retValue = settings.getBoolean(key);
            } else {
                retValue = defaultValue;
            }
        } catch (Exception e) {
            e.printStackTrace();
            retValue = false;
            try {
                overrides.put(key, retValue);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
        return retValue;
    }

    public final int getMaxImageSize() {
        return getBoundedInt("MiSnapMaxImageHeightAndWidth", 300, 5500,
                getDefault("MiSnapMaxImageHeightAndWidth", documentType));
    }

    public final int getImageQuality() {
        return getBoundedInt("MiSnapImageQuality", 0, 100,
                getDefault("MiSnapImageQuality", documentType));
    }

    public final String getDocumentTypeName() {
        String documentType;
        try {
            if (hasKey("MiSnapDocumentType"))
                documentType = settings.getString("MiSnapDocumentType");
            else
                documentType = "";
        } catch (Exception e) {
            e.printStackTrace();
            documentType = "";
        }
        return documentType;
    }

    public final int getOrientation() {
        return getBoundedInt("MiSnapOrientation",
                0, 4, getDefault("MiSnapOrientation", documentType));
    }

    public final boolean isCheckBack() {
        return documentType.isCheckBackType();
    }

    public final boolean isCheckFront() {
        return documentType.isCheckFrontType();
    }

    public final boolean isPassport() {
        return documentType.isPassportType();
    }

    public CaptureSettings(JSONObject settings) {
        // settings must be assigned first because getDocumentTypeName reads it through hasKey; a
        // null argument becomes an empty object, so every getter then returns its default.
        this.settings = settings == null ? new JSONObject() : settings;
        state = new ValidationState();
        // The document type is fixed here, so a later change to MiSnapDocumentType in the JSON
        // does not update it.
        documentType = new DocumentType(getDocumentTypeName());
    }

    public final boolean hasKey(String key) {
        return settings.has(key);
    }
}
