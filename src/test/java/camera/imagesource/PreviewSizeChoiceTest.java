/*
 * Checks how CameraHelper.chooseSize picks a preview size. It is given the screen width and
 * height, the capture settings, two flags, the offered sizes and an optional SizeSelector. Under
 * manual capture the tests expect the offered size closest to the screen's ratio with enough area,
 * or else the largest that fits the screen. Under fixed capture with neither flag set, no size is
 * returned. With the first or the second flag set, the selector's fixed or capture size is
 * returned.
 */
package camera.imagesource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import camera.settings.CameraSettings;
import java.util.Arrays;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** How the capture SDK picks the preview size from what the camera offers. */
@RunWith(RobolectricTestRunner.class)
public class PreviewSizeChoiceTest {
    /**
     * manual is capture mode 1 and fixed is capture mode 2, the value CaptureSettingsTest shows
     * makes isFixedCapture true.
     */
    private final CameraHelper helper = new CameraHelper();
    private final CameraSettings manual = settings(1);
    private final CameraSettings fixed = settings(2);

    /**
     * Settings built from JSON holding only the capture mode; JSONObject.put declares a checked
     * JSONException, rethrown as AssertionError so the field initialisers can call this.
     */
    private static CameraSettings settings(int captureMode) {
        try {
            return new CameraSettings(new JSONObject().put("MiSnapCaptureMode", captureMode));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theClosestRatioWithEnoughAreaWinsElseTheLargestThatFits() {
        List<ImageSize> offered = Arrays.asList(new ImageSize(640, 480), new ImageSize(1280, 720),
                new ImageSize(1920, 1080));
        // A 1920x1080 screen is 16:9, and 1920x1080 is offered at exactly that ratio.
        assertEquals(new ImageSize(1920, 1080), helper.chooseSize(1920, 1080, manual, offered, false, false, null));
        // An 800x600 screen is 4:3, and only 640x480 shares that ratio, so it beats both larger
        // 16:9 sizes.
        assertEquals(new ImageSize(640, 480), helper.chooseSize(800, 600, manual, offered, false, false, null));

        // No size has the minimum area: the largest one inside the screen is taken.
        List<ImageSize> small = Arrays.asList(new ImageSize(320, 240), new ImageSize(352, 288), new ImageSize(800, 100));
        // For a 400x300 screen, 352x288 (101,376 pixels) beats 320x240 (76,800), while 800x100 is
        // wider than the screen.
        assertEquals(new ImageSize(352, 288), helper.chooseSize(400, 300, manual, small, false, false, null));
    }

    @Test
    public void fixedCaptureRejectsShortSizesAndTheSelectorDecidesInCaptureModes() {
        List<ImageSize> offered = Arrays.asList(new ImageSize(640, 480), new ImageSize(1280, 720));
        // Fixed capture, no flags, no selector: neither offered size is accepted for a 640x480
        // screen, so the result is null.
        assertNull(helper.chooseSize(640, 480, fixed, offered, false, false, null));

        // Neither size here is in the offered list, so a match below can only have come from the
        // selector.
        SizeSelector selector = new SizeSelector() {
            @Override
            public ImageSize getFixedSize() {
                return new ImageSize(1600, 1200);
            }

            @Override
            public ImageSize getCaptureSize() {
                return new ImageSize(1024, 768);
            }
        };
        // First flag set: the selector's fixed size is returned.
        assertEquals(new ImageSize(1600, 1200), helper.chooseSize(640, 480, fixed, offered, true, false, selector));
        // Second flag set: the selector's capture size is returned.
        assertEquals(new ImageSize(1024, 768), helper.chooseSize(640, 480, fixed, offered, false, true, selector));
    }
}
