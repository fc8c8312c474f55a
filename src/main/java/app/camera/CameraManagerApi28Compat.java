/*
 * Camera manager access that createCompat selects on API 28, and the parent of the API 29 variant;
 * it calls CameraManager's executor-based methods directly instead of using a handler and a
 * callback map. getCharacteristics and openCamera turn CameraAccessException into
 * CameraAccessExceptionCompat. A bare RuntimeException thrown from _enableShutterSound on API 28
 * becomes a CAMERA_UNAVAILABLE_DO_NOT_DISTURB error through isShutterSoundError, and any other
 * runtime exception is rethrown unchanged.
 */
package app.camera;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Build;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;

import java.util.concurrent.Executor;

public class CameraManagerApi28Compat
extends CameraManagerBaseCompat {
    public CameraManagerApi28Compat(Context context) {
        // Passes null as compat; the base methods that cast compat to CallbackMap are
        // registerCallback, openCamera and unregisterCallback, and all three are overridden here,
        // so none of them reads it.
        super(context, null);
    }

    @Override
    public CameraCharacteristics getCharacteristics(String string) throws CameraAccessExceptionCompat {
        // The inner try converts the checked camera exception first, so the outer catch only
        // inspects runtime exceptions from the lookup.
        try {
            try {
                return this.cameraManager.getCameraCharacteristics(string);
            }
            catch (CameraAccessException cameraAccessException) {
                throw CameraAccessExceptionCompat.toCameraAccessExceptionCompat(cameraAccessException);
            }
        }
        catch (RuntimeException runtimeException) {
            if (this.isShutterSoundError(runtimeException)) {
                throw new CameraAccessExceptionCompat(CameraAccessExceptionCompat.CAMERA_UNAVAILABLE_DO_NOT_DISTURB, runtimeException);
            }
            throw runtimeException;
        }
    }

    @Override
    public void openCamera(String string, Executor executor, CameraDevice.StateCallback stateCallback) throws CameraAccessExceptionCompat {
        try {
            this.cameraManager.openCamera(string, executor, stateCallback);
            return;
        }
        catch (CameraAccessException cameraAccessException) {
            throw CameraAccessExceptionCompat.toCameraAccessExceptionCompat(cameraAccessException);
        }
        catch (IllegalArgumentException illegalArgumentException) {
            throw illegalArgumentException;
        }
        catch (SecurityException securityException) {
            throw securityException;
        }
        catch (RuntimeException runtimeException) {
            if (this.isShutterSoundError(runtimeException)) {
                throw new CameraAccessExceptionCompat(CameraAccessExceptionCompat.CAMERA_UNAVAILABLE_DO_NOT_DISTURB, runtimeException);
            }
            throw runtimeException;
        }
    }

    // On API 28 a plain RuntimeException thrown from _enableShutterSound signals an inaccessible camera.
    public final boolean isShutterSoundError(Throwable throwable) {
        // The check needs SDK_INT to be exactly 28; at any other level the method returns false
        // without looking at the stack.
        boolean isApi28 = Build.VERSION.SDK_INT == Build.VERSION_CODES.P;
        boolean result = false;
        if (isApi28) {
            StackTraceElement[] stackTrace;
            boolean matches;
            // The class must be exactly RuntimeException, so a subclass such as
            // IllegalStateException with the same top frame still gives false; only the topmost
            // frame's method name is compared.
            if (throwable.getClass().equals(RuntimeException.class) && (stackTrace = throwable.getStackTrace()) != null
                    && stackTrace.length > 0) {
                matches = "_enableShutterSound".equals(stackTrace[0].getMethodName());
            } else {
                matches = false;
            }
            if (matches) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public final void registerCallback(Executor executor, CameraManager.AvailabilityCallback availabilityCallback) {
        // Registers with the caller's executor directly, so no proxy or map entry is kept, and
        // unregister passes the same callback object back.
        this.cameraManager.registerAvailabilityCallback(executor, availabilityCallback);
    }

    @Override
    public final void unregisterCallback(CameraManager.AvailabilityCallback availabilityCallback) {
        this.cameraManager.unregisterAvailabilityCallback(availabilityCallback);
    }
}
