/*
 * Camera operations that a preview consumer drives: load the source, attach a frame listener and
 * preview surface, start and stop the preview, take pictures, report focus, expose settings, then
 * release.
 */
package camera.imagesource;

import android.view.SurfaceHolder;

import java.io.IOException;

public interface CameraApi {
    boolean isLoaded();

    CameraSettings createSettings();

    void setOrientation(int orientation);

    void load();

    void setListener(FrameListener listener);

    void setParameters(CameraSettings2 parameters);

    void stopPreview();

    int getMaxZoom();
    void cancelFocus();

    void setPreviewDisplay(SurfaceHolder holder) throws IOException;

    void takePicture(FrameSink callback);

    void startPreview();
    void setFocusCallback(FocusCallback callback);

    CameraSettings2 getParameters();

    void release();
}
