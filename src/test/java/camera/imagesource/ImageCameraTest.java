package camera.imagesource;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import org.robolectric.RuntimeEnvironment;
import analyzer.AnalysisResult;
import analyzer.NoAnalyzer;
import imaging.BitmapUtils;
import org.json.JSONObject;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The capture SDK's image-source camera, the stand-in for camera frames under Robolectric: it
 * loads a still picture and feeds it to the preview as NV21 frames and as a JPEG picture.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageCameraTest {

    static final class RecordingPreview extends CameraPreviewView implements FocusHandler {
        final List<byte[]> frames = new ArrayList<>();
        byte[] picture;
        Boolean focused;

        RecordingPreview(Context context) {
            super(context);
        }

        @Override
        public void onPreviewFrame(byte[] data) {
            frames.add(data);
        }

        @Override
        public void onPictureTaken(byte[] data) {
            picture = data;
        }

        @Override
        public void onFocusComplete(boolean success) {
            focused = success;
        }
    }

    @Test
    public void aDrawableSourceFeedsPreviewFramesAndAPicture() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Source type 200 with format 100: a drawable picture, named as the job names it.
        ImageCamera camera = new ImageCamera(context, "capture_standin_frame", 100, 200, false, 0);
        RecordingPreview preview = new RecordingPreview(context);
        camera.load();
        camera.setListener(preview);
        camera.setPreviewDisplay(preview.getHolder());

        assertTrue(camera.isLoaded());
        CameraSettings2 parameters = camera.getParameters();
        assertEquals(8, parameters.previewSizes.get(0).width);
        assertEquals(6, parameters.previewSizes.get(0).height);
        assertFalse(camera.createSettings().isMirrored());

        camera.startPreview();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(2, preview.frames.size());
        assertEquals(8 * 6 * 3 / 2, preview.frames.get(0).length); // NV21
        assertArrayEquals(preview.frames.get(0), preview.frames.get(1));
        // With no analyser configured every frame is judged not passed, with no failure named.
        NoAnalyzer analyzer = new NoAnalyzer(context, new JSONObject(), 2, 0);
        assertTrue(analyzer.init());
        AnalysisResult result = analyzer.analyze(preview.frames.get(0), 8, 6, 0);
        assertFalse(result.isPassed());
        assertTrue(result.failures.isEmpty());

        camera.stopPreview();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(2, preview.frames.size());

        camera.takePicture(preview);
        assertNotNull(BitmapUtils.decode(preview.picture));
        camera.setFocusCallback(preview);
        assertTrue(preview.focused);
    }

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
