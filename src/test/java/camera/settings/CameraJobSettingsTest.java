package camera.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The camera part of the capture SDK's job settings (CaptureSettings' own rules are P2's test). */
@RunWith(RobolectricTestRunner.class)
public class CameraJobSettingsTest {

    @Test
    public void licenceJobSettingsAndCameraDefaults() throws Exception {
        // The settings the background check's licence capture sends (BgcFlowNavigator).
        CameraSettings s = new CameraSettings(new JSONObject()
                .put("MiSnapDocumentType", "DRIVER_LICENSE")
                .put("MiSnapFocusMode", 3)
                .put("MiSnapAllowScreenshots", true));

        assertEquals(3, s.getFocusMode());
        assertEquals(2, s.getCaptureMode());
        assertTrue(s.isFixedCapture());
        assertEquals(0, s.getTorchMode()); // identity documents: torch off
        // A boolean where a number is expected cannot be read: the minimum is taken and recorded.
        assertEquals(0, s.getAllowScreenshots());
        assertEquals(0, CaptureSettings.overrides.getInt("MiSnapAllowScreenshots"));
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
}
