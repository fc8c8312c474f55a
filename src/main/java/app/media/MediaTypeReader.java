/*
 * Maps the integer media_type field of a JSON object to a MediaType: 0 is DISPLAY, 1 is VIDEO, and
 * anything else is UNKNOWN.
 */
package app.media;

import org.json.JSONObject;

public final class MediaTypeReader {
    public final Object json;

    public final MediaType mediaType() {
        // A missing field gives -1 through optInt and so maps to UNKNOWN; json must be a
        // JSONObject, or the cast throws.
        switch (((JSONObject) json).optInt("media_type", -1)) {
            case 0:
                return MediaType.DISPLAY;
            case 1:
                return MediaType.VIDEO;
            default:
                return MediaType.UNKNOWN;
        }
    }

    public MediaTypeReader(Object json) {
        super();
        this.json = json;
    }
}
