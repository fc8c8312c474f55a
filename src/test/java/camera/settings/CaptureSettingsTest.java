package camera.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The capture SDK's job settings: per-document defaults, the forced capture mode, and values out of range or unreadable. */
@RunWith(RobolectricTestRunner.class)
public class CaptureSettingsTest {
    @Before
    public void clearOverrides() {
        CaptureSettings.overrides = new JSONObject();
    }

    @Test
    public void aLicenceCaptureTakesTheLicenceDefaults() throws Exception {
        // The settings the background check's licence capture sends (BgcFlowNavigator).
        CameraSettings licence = new CameraSettings(new JSONObject()
                .put("MiSnapDocumentType", "DRIVER_LICENSE")
                .put("MiSnapFocusMode", 3));
        assertEquals(60, licence.getImageQuality());
        assertEquals(3, licence.getOrientation());
        assertEquals(3, licence.getFocusMode());
        assertEquals(2, licence.getCaptureMode());
        assertTrue(licence.isFixedCapture());
        assertEquals(0, licence.getTorchMode()); // identity documents: torch off
        assertFalse(CaptureSettings.overrides.has("MiSnapImageQuality"));
    }

    @Test
    public void vinDefaultsToManualCaptureUntilAModeIsForced() throws Exception {
        CameraSettings s = new CameraSettings(new JSONObject().put("MiSnapDocumentType", "VIN"));
        assertEquals(1, s.getCaptureMode());
        assertFalse(s.isFixedCapture());
        assertEquals(1, s.getTorchMode());
        s.setForcedCaptureMode(2);
        assertTrue(s.isFixedCapture());
    }

    @Test
    public void anOutOfRangeValueIsClampedAndAnUnreadableOneTakesTheMinimumBothRecorded() throws Exception {
        CameraSettings licence = new CameraSettings(new JSONObject()
                .put("MiSnapDocumentType", "DRIVER_LICENSE").put("MiSnapImageQuality", 150)
                .put("MiSnapAllowScreenshots", true));
        assertEquals(100, licence.getImageQuality());
        assertEquals(100, CaptureSettings.overrides.getInt("MiSnapImageQuality"));
        // A boolean where a number is expected cannot be read: the minimum is taken and recorded.
        assertEquals(0, licence.getAllowScreenshots());
        assertEquals(0, CaptureSettings.overrides.getInt("MiSnapAllowScreenshots"));
    }
}
