/*
 * Checks that the camera manager compat layer caches camera characteristics per camera id, and
 * that it does not cache a failed lookup. It first looks up camera "0" before Robolectric's camera
 * service knows it, then registers a back-facing camera under that id and looks it up twice.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.Looper;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

/** The camera manager compat layer over the device's camera service (Robolectric's). */
@RunWith(RobolectricTestRunner.class)
public class CameraManagerCompatTest {
    /**
     * The application context, whose camera service the compat layer reads and the shadow
     * registers cameras on.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void characteristicsAreFetchedOncePerCameraAndAFailedLookupIsRetried() throws Exception {
        CameraManager cameraService = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        CameraManagerCompat compat = CameraManagerCompat.createCompat(context, new Handler(Looper.getMainLooper()));
        // At the SDK level this test runs on, createCompat picks the API 29 implementation.
        assertTrue(compat.impl instanceof CameraManagerApi29Compat);

        // Camera "0" does not exist yet, so the lookup throws and must leave nothing cached.
        assertThrows(IllegalArgumentException.class, () -> compat.getCompatCharacteristics("0"));
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf(cameraService).addCamera("0", back);

        CameraCharacteristicsCache first = compat.getCompatCharacteristics("0");
        // The second lookup returns the very same cache object, so the characteristics were
        // fetched only once.
        assertSame(first, compat.getCompatCharacteristics("0"));
        // The cached characteristics pass through the facing value set on the shadow.
        assertEquals(Integer.valueOf(CameraCharacteristics.LENS_FACING_BACK), first.get(CameraCharacteristics.LENS_FACING));
    }
}
