/*
 * Holds an integer state, starting at 0, beside a camera characteristics cache. setState writes
 * the state while holding the lock object, so writes from different threads are serialized.
 */
package app.callbacks;

import androidx.camera.core.c0_2;

import app.camera.CameraCharacteristicsCache;

public final class LockedCameraState implements c0_2 {

    public int state;
    public final CameraCharacteristicsCache settings;
    public final Object lock = new Object();

    public LockedCameraState(CameraCharacteristicsCache cameraSettings) {
        this.settings = cameraSettings;
        this.state = 0;
    }

    public final void setState(int newState) {
        Object lockObj = this.lock;
        synchronized (lockObj) {
            this.state = newState;
        }
    }

}
