/*
 * Checks how a reader over a JSON object maps media_type to a MediaType: code 0 gives DISPLAY and
 * 1 gives VIDEO, while a non-numeric value or an absent field gives UNKNOWN.
 */
package app.media;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The alerts list tells display and video in-app messages apart by media_type. */
@RunWith(RobolectricTestRunner.class)
public class MediaTypeReaderTest {
    @Test
    public void mediaTypeCodes() throws Exception {
        assertEquals(MediaType.DISPLAY, new MediaTypeReader(new JSONObject("{\"media_type\":0}")).mediaType());
        assertEquals(MediaType.VIDEO, new MediaTypeReader(new JSONObject("{\"media_type\":1}")).mediaType());
        // A string value is not read as a code, so it falls to UNKNOWN instead of throwing.
        assertEquals(MediaType.UNKNOWN, new MediaTypeReader(new JSONObject("{\"media_type\":\"x\"}")).mediaType());
        assertEquals(MediaType.UNKNOWN, new MediaTypeReader(new JSONObject("{}")).mediaType());
    }
}
