package app.camera2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.impl.Camera2ImplConfig;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The camera2 workaround copies follow CameraX's device quirks: off on a device that has none. */
@RunWith(RobolectricTestRunner.class)
public class CameraWorkaroundsTest {
    @Test
    public void workaroundsStayOffWithoutTheirDeviceQuirks() {
        AeModeChecker checker = new AeModeChecker();
        assertFalse(checker.aeSupported);
        assertFalse(checker.hasActiveAeMode(Collections.<CaptureRequest>emptyList(), true));

        Camera2ImplConfig.Builder builder = new Camera2ImplConfig.Builder();
        new ZslRequestConfigurer().applyZslMode(0, builder);
        assertTrue(builder.build().getCaptureRequestOptions().getCaptureRequestOption(CaptureRequest.CONTROL_ENABLE_ZSL) == null);
        assertTrue(new CameraConstants().sizeProvider == null);
    }
}
