/*
 * Camera manager access for devices below API 28, where availability callbacks and camera opening
 * go through a Handler. compat holds a CallbackMap that pairs each caller's AvailabilityCallback
 * with one CameraAvailabilityProxy; the system calls the proxy on the handler, and the proxy hands
 * each event on to the caller's executor. openCamera wraps the state callback with the executor in
 * the same way. Unregistering removes the pair and closes the proxy so it posts no new events, and
 * subclasses that pass something other than a CallbackMap must override the three methods that
 * cast compat.
 */
package app.camera;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Handler;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.Executor;

public class CameraManagerBaseCompat
implements CameraManagerCompat.CameraManagerImpl {
    public final CameraManager cameraManager;
    public final Object compat;

    public CameraManagerBaseCompat(Context context, Object object) {
        // "camera" is the Context.CAMERA_SERVICE name, so this yields the system CameraManager.
        this.cameraManager = (CameraManager)context.getSystemService("camera");
        this.compat = object;
    }

    @Override
    public void registerCallback(Executor executor, CameraManager.AvailabilityCallback availabilityCallback) {
        CallbackMap callbackMap = (CallbackMap)this.compat;
        CameraManagerCompat.CameraAvailabilityProxy cameraAvailabilityProxy;
        // The map's own monitor guards it, since register and unregister may run on different
        // threads.
        Object object = callbackMap.callbacks;
        synchronized (object) {
            cameraAvailabilityProxy = (CameraManagerCompat.CameraAvailabilityProxy)callbackMap.callbacks.get(availabilityCallback);
            // A callback registered twice reuses its first proxy and keeps its first executor; the
            // later executor argument is ignored.
            if (cameraAvailabilityProxy == null) {
                cameraAvailabilityProxy = new CameraManagerCompat.CameraAvailabilityProxy(executor, availabilityCallback);
                callbackMap.callbacks.put(availabilityCallback, cameraAvailabilityProxy);
            }
        }
        // Registration with the system happens outside the map lock and uses the handler from the
        // CallbackMap.
        this.cameraManager.registerAvailabilityCallback(cameraAvailabilityProxy, callbackMap.handler);
    }

    @Override
    public CameraCharacteristics getCharacteristics(String string) throws CameraAccessExceptionCompat {
        try {
            return this.cameraManager.getCameraCharacteristics(string);
        }
        catch (CameraAccessException cameraAccessException) {
            throw CameraAccessExceptionCompat.toCameraAccessExceptionCompat(cameraAccessException);
        }
    }

    @Override
    public void openCamera(String string, Executor executor, CameraDevice.StateCallback stateCallback) throws CameraAccessExceptionCompat {
        // Both checks throw NullPointerException before the wrapper is built, so a null executor
        // or callback never reaches the system.
        Objects.requireNonNull(executor);
        Objects.requireNonNull(stateCallback);
        CameraDeviceCompat.StateCallbackExecutorWrapper wrapper = new CameraDeviceCompat.StateCallbackExecutorWrapper(executor, stateCallback);
        CallbackMap callbackMap = (CallbackMap)this.compat;
        try {
            CameraManager cameraManager = this.cameraManager;
            // The system calls the wrapper on the CallbackMap's handler, and the wrapper holds the
            // caller's executor.
            cameraManager.openCamera(string, wrapper, callbackMap.handler);
            return;
        }
        catch (CameraAccessException cameraAccessException) {
            throw CameraAccessExceptionCompat.toCameraAccessExceptionCompat(cameraAccessException);
        }
    }

    @Override
    public void unregisterCallback(CameraManager.AvailabilityCallback availabilityCallback) {
        CameraManagerCompat.CameraAvailabilityProxy cameraAvailabilityProxy;
        if (availabilityCallback != null) {
            CallbackMap callbackMap = (CallbackMap)this.compat;
            Object object = callbackMap.callbacks;
            synchronized (object) {
                // remove returns the proxy stored at registration, or null for a callback never
                // registered through this object.
                cameraAvailabilityProxy = (CameraManagerCompat.CameraAvailabilityProxy)callbackMap.callbacks.remove(availabilityCallback);
            }
        } else {
            cameraAvailabilityProxy = null;
        }
        if (cameraAvailabilityProxy != null) {
            Object lock = cameraAvailabilityProxy.lock;
            // closed is set under the proxy's lock, the same lock its event methods hold while
            // checking it, so once this block ends no new task is posted; tasks already handed to
            // the executor still run.
            synchronized (lock) {
                cameraAvailabilityProxy.closed = true;
            }
        }
        this.cameraManager.unregisterAvailabilityCallback(cameraAvailabilityProxy);
    }

    /**
     * Holds the registry of callback proxies together with the handler on which the system invokes
     * them.
     */
    public static final class CallbackMap {
        /**
         * Keys are the callers' AvailabilityCallback objects and values their
         * CameraAvailabilityProxy; every access is synchronized on this map.
         */
        public final HashMap callbacks = new HashMap();
        public final Handler handler;

        public CallbackMap(Handler handler) {
            this.handler = handler;
        }
    }
}
