package camera.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The capture workflow's settings: per-document defaults and out-of-range values. */
@RunWith(RobolectricTestRunner.class)
public class CaptureSettingsTest {
    @Before
    public void clearOverrides() {
        CaptureSettings.overrides = new JSONObject();
    }

    @Test
    public void aLicenceCaptureTakesTheLicenceDefaults() throws Exception {
        CaptureSettings licence = new CaptureSettings(new JSONObject().put("MiSnapDocumentType", "DRIVER_LICENSE"));
        assertEquals(60, licence.getImageQuality());
        assertEquals(3, licence.getOrientation());
        assertFalse(CaptureSettings.overrides.has("MiSnapImageQuality"));
    }

    @Test
    public void anOutOfRangeValueIsClampedAndRecorded() throws Exception {
        CaptureSettings licence = new CaptureSettings(new JSONObject()
                .put("MiSnapDocumentType", "DRIVER_LICENSE").put("MiSnapImageQuality", 150));
        assertEquals(100, licence.getImageQuality());
        assertEquals(100, CaptureSettings.overrides.getInt("MiSnapImageQuality"));
    }
}
