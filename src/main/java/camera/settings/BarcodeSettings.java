/*
 * Supplies barcode-scan defaults: speed 2, a type mask chosen by document type, and -1 for every
 * other key, without falling back to CaptureSettings.
 */
package camera.settings;

import org.json.JSONObject;

public final class BarcodeSettings extends CaptureSettings {
    public BarcodeSettings(JSONObject settings) {
        super(settings);
    }

    public static int getDefault(String key, DocumentType documentType) {
        switch (key) {
            case "BarCodeSpeed":
                return 2;
            // Only an exact type of PDF417 gets the narrower mask, and documentType must be
            // non-null here.
            case "BarCodeTypes":
                // noinspection SimplifiableIfStatement
                if (documentType.type.equals("PDF417")) {
                    return 0x40; // PDF417 only
                } else {
                    return 0xFDF;
                }
            default:
                return -1;
        }
    }
}
