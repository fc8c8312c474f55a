/*
 * Reads camera options from the settings JSON, each clamped to a range with a default picked by
 * document type. Keys it does not know fall back to the CaptureSettings defaults. A caller can pin
 * the capture mode with setForcedCaptureMode, after which getCaptureMode and isFixedCapture ignore
 * the JSON.
 */
package camera.settings;

import org.json.JSONException;
import org.json.JSONObject;

public final class CameraSettings extends CaptureSettings {
    /**
     * Once set by setForcedCaptureMode it stays true for this instance, and nothing here clears
     * it.
     */
    public boolean captureModeForced = false;
    public int forcedCaptureMode = 2;

    public static int getDefault(String key, DocumentType documentType) {
        int value;
        switch (key) {
            case "MiSnapCaptureMode":
                // VIN alone defaults to mode 1; every other type, including an empty one, defaults
                // to 2.
                return !documentType.isVin() ? 2 : 1;
            case "MiSnapFocusMode":
                return 4;
            case "MiSnapTorchMode":
                value = 1;
                // Identity documents and barcodes start with torch mode 0; checks and other types
                // start with 1.
                if (documentType.isIdentityDocument() || documentType.isBarcode()) {
                    value = 0;
                }
                return value;
            case "MiSnapAllowScreenshots":
                return 0;
            case "MiSnapForcedFocusDelay":
                return 10000;
            case "MiSnapUseFrontCamera":
                return 0;
            default: return CaptureSettings.getDefault(key, documentType);
        }
    }

    public CameraSettings(JSONObject settings) {
        super(settings);
    }

    public final int getAllowScreenshots() {
        return getBoundedInt("MiSnapAllowScreenshots", 0, 1,
                getDefault("MiSnapAllowScreenshots", documentType));
    }

    public final int getFocusMode() {
        return getBoundedInt("MiSnapFocusMode", 1, 4,
                getDefault("MiSnapFocusMode", documentType));
    }

    public final int getCaptureMode() {
        // The forced value is returned as is, without the 1 to 2 range check applied to the stored
        // value.
        if (captureModeForced) {
            return forcedCaptureMode;
        }
        return getBoundedInt("MiSnapCaptureMode", 1, 2,
                getDefault("MiSnapCaptureMode", documentType));
    }

    public final FrameLoaderParameters getFrameLoaderParameters() {
        try {
            // Returns null when the key is absent or its value is not a JSON string holding all
            // five frame-loader fields.
            if (hasKey("MiSnapFrameLoaderParameters")) {
                return new FrameLoaderParameters(settings.getString("MiSnapFrameLoaderParameters"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public final int getTorchMode() {
        return getBoundedInt("MiSnapTorchMode", 0, 2,
                getDefault("MiSnapTorchMode", documentType));
    }

    public final int getUseFrontCamera() {
        return getBoundedInt("MiSnapUseFrontCamera", 0, 1,
                getDefault("MiSnapUseFrontCamera", documentType));
    }


    public final boolean isFixedCapture() {
        return getCaptureMode() == 2;
    }

    public final void setForcedCaptureMode(int forcedCaptureMode) {
        this.forcedCaptureMode = forcedCaptureMode;
        captureModeForced = true;
    }
}
