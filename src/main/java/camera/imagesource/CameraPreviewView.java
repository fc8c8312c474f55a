package camera.imagesource;

import android.content.Context;
import android.view.SurfaceView;

/**
 * The surface that an image source draws its preview on and feeds with each preview frame (NV21)
 * and each taken picture (JPEG); what it does with them is up to the capture screen.
 */
public abstract class CameraPreviewView extends SurfaceView implements FrameListener, FrameSink {
    public CameraPreviewView(Context context) {
        super(context);
    }

    public abstract void onPreviewFrame(byte[] data);

    public abstract void onPictureTaken(byte[] data);
}
