// Stand-in piece of the selfie recogniser SDK (not served; part P2), written for this project: see the class comment.
package camera;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import camera.imagesource.CameraPreviewView;
import camera.imagesource.ImageCamera;

/**
 * Stand-in piece of the selfie recogniser SDK (not served): the recogniser screens' camera view.
 * No device camera is built in: its frames come from the tree's image-source camera
 * (camera.imagesource.ImageCamera) on the drawable named by {@link #source} (unless set, the
 * stand-in selfie recognizer_standin_face: a drawn face on grey), upright and front-facing, drawn
 * on a preview surface in the view and handed (NV21) to the frame callback.
 */
public class CameraView extends FrameLayout {

    public interface FrameCallback {
        void onFrame(byte[] frame, int width, int height);
    }

    public String source = "recognizer_standin_face";
    public ImageCamera camera;
    public PreviewSurface surface;

    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts the frames to callback; false when the source can't be had. */
    public boolean start(FrameCallback callback) {
        stop();
        ImageCamera imageCamera = new ImageCamera(getContext(), source, 100, 200, true, 0);
        imageCamera.load();
        if (!imageCamera.isLoaded()) {
            return false;
        }
        camera = imageCamera;
        surface = new PreviewSurface(getContext(), imageCamera, callback);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        imageCamera.setPreviewDisplay(surface.getHolder());
        imageCamera.setListener(surface);
        imageCamera.startPreview();
        return true;
    }

    public void stop() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        if (surface != null) {
            removeView(surface);
            surface = null;
        }
    }

    /** The surface the image source draws on and feeds its frames to. */
    public static final class PreviewSurface extends CameraPreviewView {
        final ImageCamera camera;
        final FrameCallback callback;

        PreviewSurface(Context context, ImageCamera camera, FrameCallback callback) {
            super(context);
            this.camera = camera;
            this.callback = callback;
        }

        @Override
        public void onPreviewFrame(byte[] data) {
            callback.onFrame(data, camera.width, camera.height);
        }

        @Override
        public void onPictureTaken(byte[] data) {
        }
    }
}
