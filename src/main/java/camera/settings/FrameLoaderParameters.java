/*
 * Parses and rebuilds a JSON string of five frame-loader fields; toString writes the same keys the
 * constructor reads, so its output can be fed back in.
 */
package camera.settings;

import org.json.JSONException;
import org.json.JSONObject;

public final class FrameLoaderParameters {
    public int generator, fileType, fileLocation, orientation;
    public String path;
    public FrameLoaderParameters(String frameLoaderParameters) throws JSONException {
        // Throws JSONException if the text is not a JSON object or if any of the five keys is
        // missing or of the wrong type; CameraSettings turns that into a null result.
        JSONObject parameters = new JSONObject(frameLoaderParameters);
        generator = parameters.getInt("GENERATOR_KEY");
        fileType = parameters.getInt("FILETYPE_KEY");
        fileLocation = parameters.getInt("FILELOCATION_KEY");
        orientation = parameters.getInt("ORIENTATION");
        path = parameters.getString("PATH_KEY");
    }
    @Override
    public final String toString() {
        JSONObject parameters = new JSONObject();
        try {
            parameters.put("GENERATOR_KEY", generator);
            parameters.put("FILETYPE_KEY", fileType);
            parameters.put("FILELOCATION_KEY", fileLocation);
            parameters.put("ORIENTATION", orientation);
            parameters.put("PATH_KEY", path);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return parameters.toString();
    }
}
