package camera.imagesource;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The capture SDK's image-source camera (frames from a drawable or a file in place of the device
 * camera; the capture screens' tests take its frames and picture): a missing drawable loads nothing,
 * and a raw frame file must carry its size in its name.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageCameraTest {

    @Test
    public void aMissingDrawableLoadsNothingAndARawFrameNeedsItsSizeInTheName() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ImageCamera camera = new ImageCamera(context, "no_such_frame", 100, 200, true, 0);
        camera.load();
        assertFalse(camera.isLoaded());
        assertTrue(camera.createSettings().isMirrored());

        assertArrayEquals(new int[] {640, 480}, camera.parseImageSize("replay/frame_001_imgsize640x480.yuv"));
        try {
            camera.parseImageSize("replay/frame_001.yuv");
            fail();
        } catch (Exception e) {
            assertTrue(e.getMessage().contains("imgsize<width>x<height>"));
        }
    }
}
