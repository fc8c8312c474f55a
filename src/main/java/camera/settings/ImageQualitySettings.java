package camera.settings;

import org.json.JSONObject;

/**
 * Reads image-quality options from the settings JSON, each clamped to a range with a default tuned
 * per document type. getDefault sorts types mainly into checks, ID documents (driver licences and
 * ID card fronts and backs) and passports, and passes quality, size and orientation keys on to
 * CaptureSettings. isSingleCapture reads the capture mode as well.
 */
public final class ImageQualitySettings extends CaptureSettings {

    /**
     * The sharpness, glare, MICR and corner cases read documentType without a null check, so
     * callers must pass a non-null type; the other cases treat null as a generic document.
     */
    public static int getDefault(String key, DocumentType documentType) {
        int noGlare = 0;
        int value;
        switch (key) {
            case "MiSnapSharpness":
                // Checked in order: check front 600, check back 550, passport 690, other non-ID
                // types 600, and ID documents 720. Example: "CheckBack" skips the first branch and
                // gets 550.
                if (documentType.isCheckFrontType()) {
                    value = 600;
                } else if (documentType.isCheckBackType()) {
                    value = 550;
                } else if (!documentType.isDriverLicense() &&
                        !documentType.isIdCardFront() && !documentType.isIdCardBack()) {
                    value = documentType.isPassportType() ? 690 : 600;
                } else {
                    value = 720;
                }
                return value;
            case "MiSnapContrast":
                // ID documents get 640, passports 0, and everything else, including null, 600.
                if (documentType != null) {
                    if (documentType.isDriverLicense() || documentType.isIdCardFront()
                            || documentType.isIdCardBack()) {
                        return 640;
                    } else if (documentType.isPassportType()) {
                        return 0;
                    }
                }
                return 600;
            case "MiSnapBrightness":
                value = 330;
                // Checks and null keep 330; passports drop to 200 and ID documents rise to 400.
                if (documentType != null && !documentType.isCheck()) {
                    if (documentType.isPassportType()) {
                        value = 200;
                    } else if (documentType.isDriverLicense() || documentType.isIdCardFront()
                            || documentType.isIdCardBack()) {
                        value = 400;
                    }
                }
                return value;
            case "MiSnapNoGlare":
                // Types other than passports and ID documents get 0.
                if (documentType.isPassportType()) {
                    noGlare = 640;
                } else if (documentType.isDriverLicense() || documentType.isIdCardFront()
                        || documentType.isIdCardBack()) {
                    noGlare = 590;
                }
                return noGlare;
            case "MiSnapMICRConfidence":
                // Check fronts, including ACH names, get 800 and passports 140; all others get 0.
                if (documentType.isCheckFrontType()) {
                    return 800;
                }
                if (documentType.isPassportType()) {
                    return 140;
                }
                return 0;
            case "MiSnapSolidBackground":
                // Null or any type that is neither an ID document nor a passport gets 750; ID
                // documents and passports get 0.
                if (documentType == null || (!documentType.isDriverLicense()
                        && !documentType.isIdCardFront() && !documentType.isIdCardBack()
                        && !documentType.isPassportType())) {
                    return 750;
                }
                return 0;
            case "MiSnapViewfinderMinHorizontalFill":
                // Passports need 335, ID documents 270, and everything else 700.
                if (documentType != null) {
                    if (documentType.isPassportType()) {
                        return 335;
                    }
                    if (documentType.isDriverLicense() || documentType.isIdCardFront()
                            || documentType.isIdCardBack()) {
                        return 270;
                    }
                }
                return 700;
            case "MiSnapViewfinderMinHorizontalPortraitFill":
                return 875;
            case "MiSnapMinPadding":
                // isIdentityDocument includes TD1 and 1LINE_MRZ names, so those also get 35.
                return documentType != null && documentType.isIdentityDocument() ? 35 : 7;
            case "MiSnapCornerConfidence":
                // ID documents get 800, passports 10, and all others 600.
                if (!documentType.isCheck() && (documentType.isDriverLicense()
                        || documentType.isIdCardFront() || documentType.isIdCardBack())) {
                    return 800;
                }

                if (!documentType.isCheck() && documentType.isPassportType()) {
                    return 10;
                }
                return 600;
            case "MiSnapMaxBrightness":
                return 820;
            case "MiSnapAngle":
                // Only ID documents get 100; passports, checks and null get 225.
                return ((documentType == null || (!documentType.isDriverLicense()
                        && !documentType.isIdCardFront() && !documentType.isIdCardBack()))
                        ? 225 : 100);
            case "config.geo":
                return 1;
            default:
                // Quality, size and orientation keys, and any unknown key, come from
                // CaptureSettings, which returns -1 for the unknown ones.
                return CaptureSettings.getDefault(key, documentType);
        }
    }

    public ImageQualitySettings(JSONObject settings) {
        super(settings);
    }

    public final int getAngle() {
        return getBoundedInt("MiSnapAngle", 0, 1000, getDefault("MiSnapAngle", documentType));
    }

    public final int getBrightness() {
        return getBoundedInt("MiSnapBrightness", 0, 1000, getDefault("MiSnapBrightness", documentType));
    }

    public final int getContrast() {
        return getBoundedInt("MiSnapContrast", 0, 1000, getDefault("MiSnapContrast", documentType));
    }

    public final int getCornerConfidence() {
        return getBoundedInt("MiSnapCornerConfidence", 0, 1000,
                getDefault("MiSnapCornerConfidence", documentType));
    }

    public final int getMaxBrightness() {
        return getBoundedInt("MiSnapMaxBrightness", 0, 1000,
                getDefault("MiSnapMaxBrightness", documentType));
    }

    public final int getMicrConfidence() {
        return getBoundedInt("MiSnapMICRConfidence", 0, 1000,
                getDefault("MiSnapMICRConfidence", documentType));
    }

    public final int getMinPadding() {
        // Padding is capped at 90 rather than 1000.
        return getBoundedInt("MiSnapMinPadding", 0, 90, getDefault("MiSnapMinPadding", documentType));
    }

    public final int getNoGlare() {
        return getBoundedInt("MiSnapNoGlare", 0, 1000, getDefault("MiSnapNoGlare", documentType));
    }

    public final int getSharpness() {
        return getBoundedInt("MiSnapSharpness", 0, 1000, getDefault("MiSnapSharpness", documentType));
    }

    public final int getSolidBackground() {
        return getBoundedInt("MiSnapSolidBackground", 0, 1000,
                getDefault("MiSnapSolidBackground", documentType));
    }

    public final int getViewfinderMinHorizontalFill() {
        // The floor is 200, so a stored 150 is raised to 200 and 200 is recorded in overrides.
        return getBoundedInt("MiSnapViewfinderMinHorizontalFill", 200, 1000,
                getDefault("MiSnapViewfinderMinHorizontalFill", documentType));
    }

    public final int getViewfinderMinHorizontalPortraitFill() {
        // Portrait fill has a higher floor, 400, than the other fill setting.
        return getBoundedInt("MiSnapViewfinderMinHorizontalPortraitFill", 400, 1000,
                getDefault("MiSnapViewfinderMinHorizontalPortraitFill", documentType));
    }

    /**
     * Uses the same key, range and VIN-based default as CameraSettings.getCaptureMode but never
     * sees its forced mode, so the two can disagree after setForcedCaptureMode.
     */
    public final boolean isSingleCapture() {
        int defaultCaptureMode = documentType.isVin() ? 1 : 2;
        int captureMode = getBoundedInt("MiSnapCaptureMode", 1, 2, defaultCaptureMode);
        return captureMode == 2;
    }
}
