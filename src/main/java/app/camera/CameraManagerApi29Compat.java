/*
 * Camera manager access that createCompat selects on API 29 and above; it keeps the executor-based
 * callback registration inherited from the API 28 class but has no shutter-sound check, so
 * getCharacteristics and openCamera convert only CameraAccessException and let every runtime
 * exception through unchanged.
 */
package app.camera;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;

import java.util.concurrent.Executor;

public final class CameraManagerApi29Compat
extends CameraManagerApi28Compat {
    public CameraManagerApi29Compat(Context context) {
        super(context);
    }

    @Override
    public final CameraCharacteristics getCharacteristics(String string) throws CameraAccessExceptionCompat {
        try {
            return this.cameraManager.getCameraCharacteristics(string);
        }
        catch (CameraAccessException cameraAccessException) {
            throw CameraAccessExceptionCompat.toCameraAccessExceptionCompat(cameraAccessException);
        }
    }

    @Override
    public final void openCamera(String string, Executor executor, CameraDevice.StateCallback stateCallback) throws CameraAccessExceptionCompat {
        try {
            this.cameraManager.openCamera(string, executor, stateCallback);
        }
        catch (CameraAccessException cameraAccessException) {
            throw CameraAccessExceptionCompat.toCameraAccessExceptionCompat(cameraAccessException);
        }
    }
}
