/*
 * Fronts camera manager operations by choosing an API-level-specific implementation once and
 * adding a per-camera cache of characteristics. createCompat builds the implementation from
 * SDK_INT, and getCompatCharacteristics checks the cache before asking that implementation. The
 * nested CameraAvailabilityProxy passes system availability events on to a caller's executor until
 * it is marked closed, and CameraManagerImpl is the contract each implementation fulfils.
 */
package app.camera;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Handler;
import android.util.ArrayMap;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;

import java.util.concurrent.Executor;

public final class CameraManagerCompat {
    public final CameraManagerImpl impl;
    /**
     * Maps camera id to CameraCharacteristicsCache with an initial capacity of 4; it is read and
     * written only while synchronized on itself.
     */
    public final ArrayMap cache = new ArrayMap(4);

    public CameraManagerCompat(CameraManagerImpl cameraManagerImpl) {
        this.impl = cameraManagerImpl;
    }

    public static CameraManagerCompat createCompat(Context context, Handler handler) {
        int sdkInt = Build.VERSION.SDK_INT;
        // SDK 29 or newer gets the API 29 class, exactly 28 gets the API 28 class, and anything
        // lower gets the base class with a CallbackMap; for example, SDK 30 gets the API 29 class
        // and SDK 26 the base class, and only that last branch uses the handler.
        return new CameraManagerCompat(sdkInt >= Build.VERSION_CODES.Q ? new CameraManagerApi29Compat(context) : (sdkInt >= Build.VERSION_CODES.P ? new CameraManagerApi28Compat(context) : new CameraManagerBaseCompat(context, new CameraManagerBaseCompat.CallbackMap(handler))));
    }

    public final CameraCharacteristicsCache getCompatCharacteristics(String string) throws CameraAccessExceptionCompat {
        ArrayMap arrayMap = this.cache;
        // The lock is held across the system query, so concurrent calls for different ids wait on
        // one another, but one id is never fetched twice at the same time.
        synchronized (arrayMap) {
            CameraCharacteristicsCache cameraCharacteristicsCache = (CameraCharacteristicsCache)this.cache.get(string);
            // Only a successful lookup is stored; a thrown exception leaves no entry for that id,
            // so the next call retries.
            if (cameraCharacteristicsCache == null) {
                try {
                    CameraCharacteristics cameraCharacteristics = this.impl.getCharacteristics(string);
                    cameraCharacteristicsCache = new CameraCharacteristicsCache(cameraCharacteristics);
                    this.cache.put(string, cameraCharacteristicsCache);
                }
                catch (AssertionError assertionError) {
                    throw new CameraAccessExceptionCompat(CameraAccessExceptionCompat.CAMERA_CHARACTERISTICS_CREATION_ERROR, assertionError.getMessage(), assertionError);
                }
            }
            return cameraCharacteristicsCache;
        }
    }

    /**
     * Sits between the system and a caller's AvailabilityCallback: each event checks closed under
     * lock and, while the proxy is still open, posts a task to executor that calls delegate.
     */
    public static final class CameraAvailabilityProxy
    extends CameraManager.AvailabilityCallback {
        public final Executor executor;
        public final CameraManager.AvailabilityCallback delegate;
        public final Object lock = new Object();
        /**
         * Set to true by CameraManagerBaseCompat.unregisterCallback; it is read and written only
         * while holding lock.
         */
        public boolean closed = false;

        public CameraAvailabilityProxy(Executor executor, CameraManager.AvailabilityCallback availabilityCallback) {
            this.executor = executor;
            this.delegate = availabilityCallback;
        }

        @Override
        public final void onCameraAccessPrioritiesChanged() {
            Object object = this.lock;
            synchronized (object) {
                if (this.closed) {
                    return;
                }
                // Posting inside the lock means a concurrent unregister cannot close the proxy
                // between the check and the post.
                this.executor.execute(new AvailabilityPriorityTask(this));
                return;
            }
        }

        @Override
        public final void onCameraAvailable(String string) {
            Object object = this.lock;
            synchronized (object) {
                if (this.closed) {
                    return;
                }
                this.executor.execute(new CameraAvailableTask(this, string, 0));
                return;
            }
        }

        @Override
        public final void onCameraUnavailable(String string) {
            Object object = this.lock;
            synchronized (object) {
                if (this.closed) {
                    return;
                }
                this.executor.execute(new CameraUnavailableTask(this, string));
                return;
            }
        }
    }

    /**
     * Contract the API-level variants fulfil; the two methods that query or open a camera declare
     * CameraAccessExceptionCompat rather than the platform exception.
     */
    public static interface CameraManagerImpl {
        public void registerCallback(Executor executor, CameraManager.AvailabilityCallback callback);

        public CameraCharacteristics getCharacteristics(String cameraId) throws CameraAccessExceptionCompat;

        public void openCamera(String cameraId, Executor executor, CameraDevice.StateCallback callback) throws CameraAccessExceptionCompat;

        public void unregisterCallback(CameraManager.AvailabilityCallback callback);
    }
}
