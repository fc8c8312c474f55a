package androidx.camera.core;

import androidx.lifecycle.LiveData;

/**
 * Exposes the camera's torch state as observable LiveData.
 */
public interface p_2 {
    LiveData<Integer> getTorchState();
}
