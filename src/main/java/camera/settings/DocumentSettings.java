/*
 * Adds nothing to CaptureSettings beyond passing the JSON object to its constructor.
 */
package camera.settings;

import org.json.JSONObject;

public final class DocumentSettings extends CaptureSettings {

    public DocumentSettings(JSONObject settings) {
        super(settings);
    }
}
