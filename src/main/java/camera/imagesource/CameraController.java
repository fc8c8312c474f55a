/*
 * Wraps one android.hardware.Camera behind CameraApi. load() must run first: it chooses a
 * SizeSelector from the profile and opens a matching camera, and every later call checks
 * isLoaded() and otherwise does nothing or returns null. The controller registers itself as the
 * preview, JPEG and autofocus callback. It forwards each result to the listener stored by
 * setListener, takePicture or setFocusCallback, so a listener must be stored before its callback
 * fires.
 */
package camera.imagesource;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.Iterator;
import java.util.Objects;

import org.json.JSONException;

import camera.util.CameraUtil;
import lombok.SneakyThrows;

/* small layer between settings configuration and native camera */
final public class CameraController implements CameraApi, Camera.PreviewCallback, Camera.PictureCallback, Camera.AutoFocusCallback {

    /**
     * frameListener must be a FrameProcessor or the cast throws ClassCastException; frames
     * arriving with a null camera are dropped.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        if (cam != null) {
            ((FrameProcessor) frameListener).onFrameReceived(data);
        }
    }

    /**
     * Gets JPEG bytes because takePicture passes this object as the fourth callback;
     * pictureListener must likewise be a FrameProcessor.
     */
    @Override
    public void onPictureTaken(byte[] data, Camera cam) {
        if (cam != null) {
            ((FrameProcessor) pictureListener).onPictureReceived(data);
        }
    }

    @Override
    public void onAutoFocus(boolean b, Camera camera) {
        ((CameraHost) focusCallback).onFocusResult(b);
    }

    public Camera camera;

    public FlagStore cameraContext;

    public FrameSink pictureListener;

    public FrameListener frameListener;
    
    public FocusCallback focusCallback;

    public camera.settings.CameraSettings profile;

    public int cameraId = -1;

    public SizeSelector sizeSelector;

    public volatile boolean opened = false;

    /**
     * Returns at once if already opened. A getUseFrontCamera() of 0 selects BasicSizeSelector and
     * any other value selects DefaultCameraSettings; checked exceptions escape unchecked through
     * SneakyThrows.
     */
    @Override
    @SneakyThrows
    synchronized public void load() {

        if (opened) return;
        if (this.profile.getUseFrontCamera() == 0) {
            sizeSelector = new BasicSizeSelector();
        } else {
            sizeSelector = new DefaultCameraSettings();
        }

        if (!cameraContext.appContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            throw new Exception("MiSnap: Camera Hardware does not exist");
        }

        // A camera object kept after release() is dropped here before the search begins.
        if (camera != null) {
            camera.release();
            camera = null;
            opened = false;
        }

        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);

            // The first camera whose facing equals the selector's getBufferCount() is opened; a
            // failed open moves on to later indices, and the chosen index is also published in
            // CameraUtil.cameraIndex.
            if (info.facing == sizeSelector.getBufferCount()) {
                try {
                    camera = Camera.open(i);
                    cameraId = i;
                    CameraUtil.cameraIndex = i;
                    opened = true;
                    break;
                } catch (Exception e) {
                    if (camera != null) {
                        camera.release();
                        camera = null;
                        opened = false;
                    }
                }
            }
        }

        if (camera == null) {
            throw new Exception("MiSnap: Trouble starting native Camera");
        }
    }

    @Override
    public synchronized boolean isLoaded() {
        return camera != null && opened;
    }

    /**
     * Returns cameraId, which is -1 before any successful load and the opened index afterwards.
     */
    @Override
    public synchronized int getMaxZoom() {
        return cameraId;
    }

    @Override
    public synchronized SizeSelector createSettings() {
        return sizeSelector;
    }

    /**
     * Writes every field back in one camera.setParameters call; flash and focus modes are skipped
     * when null.
     */
    @Override
    public synchronized void setParameters(CameraSettings2 settings2) {
        if (isLoaded()) {
            Camera.Parameters parameters = camera.getParameters();

            // basic settings
            parameters.setPreviewSize(settings2.previewSize.width, settings2.previewSize.height);
            parameters.setPictureSize(settings2.pictureSize.width, settings2.pictureSize.height);
            parameters.setPreviewFormat(settings2.previewFormat);
            parameters.setPictureFormat(settings2.pictureFormat);
            parameters.setJpegQuality(settings2.jpegQuality);
            if (settings2.flashMode != null) {
                parameters.setFlashMode(settings2.flashMode);
            }
            if (settings2.focusMode != null) {
                parameters.setFocusMode(settings2.focusMode);
            }

            // extra settings
            Iterator<String> it = settings2.extraParams.keys();

            while (it.hasNext()) {
                String currentKey = it.next();
                // Each extra value is read as an int; a non-int value throws JSONException, which
                // is printed, and only that key is dropped.
                try {
                    parameters.set(currentKey, settings2.extraParams.getInt(currentKey));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            camera.setParameters(parameters);
        }
    }

    @Override
    public synchronized void startPreview() {
        if (isLoaded())
            camera.startPreview();
    }

    @Override
    public synchronized void stopPreview() {
        if (isLoaded())
            camera.stopPreview();
    }

    @Override
    public synchronized void setPreviewDisplay(SurfaceHolder holder) throws IOException {
        if (isLoaded())
            camera.setPreviewDisplay(holder);
    }

    /**
     * The else pairs with the inner if: while not loaded nothing changes, and a null listener
     * clears the callback but keeps the old frameListener.
     */
    @Override
    public synchronized void setListener(FrameListener cameraListener) {
        if (isLoaded())
            if (cameraListener == null) {
                camera.setPreviewCallback(null);
            } else  {
                frameListener = cameraListener;
                camera.setPreviewCallback(this);
            }
    }

    /**
     * When not loaded, cb must still be a CameraHost, since it is told false at once.
     */
    @Override
    public synchronized void setFocusCallback(FocusCallback cb) {
        if (isLoaded()) {
            focusCallback = cb;
            camera.autoFocus(this);
        } else {
            ((CameraHost) cb).onFocusResult(false);
        }
    }

    @Override
    public synchronized void cancelFocus() {
        if (isLoaded())
            camera.cancelAutoFocus();
    }

    /**
     * When not loaded no picture is taken; the only effect is a NullPointerException for a null
     * frameSink.
     */
    @Override
    public synchronized void takePicture(FrameSink frameSink) {
        if (isLoaded()) {
            pictureListener = frameSink;
            camera.takePicture(null, null, null, this);
        } else {
            Objects.requireNonNull(frameSink);
        }
    }

    @Override
    public synchronized void setOrientation(int degrees) {
        if (isLoaded())
            camera.setDisplayOrientation(degrees);
    }
    
    /**
     * Null both when not loaded and when reading the parameters throws a RuntimeException.
     */
    @Override
    public synchronized CameraSettings2 getParameters() {
        if (isLoaded()) {
            try {
                return new CameraSettings2(camera.getParameters());
            } catch (RuntimeException e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Afterwards isLoaded() is false, so later calls are no-ops until load() runs again.
     */
    @Override
    synchronized public void release() {
        if (isLoaded()) {
            opened = false;
            camera.release();
        }
    }

    public CameraController(Context context, camera.settings.CameraSettings cameraSettings) {
        this.profile = cameraSettings;
        this.cameraContext = new FlagStore(context);
    }
}
