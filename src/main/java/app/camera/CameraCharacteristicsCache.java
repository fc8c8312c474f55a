/*
 * Memoizes camera characteristic lookups per key. get reads through the wrapper's
 * CameraCharacteristics once and keeps non-null values in a map guarded by this object's monitor.
 * The constructor picks a wrapper class by SDK level, though both expose the same characteristics
 * field.
 */
package app.camera;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;

import java.util.HashMap;

public final class CameraCharacteristicsCache {

    public final CharacteristicsWrapper wrapper;

    public final HashMap cache = new HashMap();

    public CameraCharacteristicsCache(CameraCharacteristics cameraCharacteristics) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            this.wrapper = new CharacteristicsApi28(cameraCharacteristics);
        } else {
            this.wrapper = new CharacteristicsWrapper(cameraCharacteristics);
        }
    }

    public final <T> T get(CameraCharacteristics.Key<T> key) {
        // Sensor orientation is always read fresh and never cached.
        if (key.equals(CameraCharacteristics.SENSOR_ORIENTATION)) {
            return this.wrapper.characteristics.get(key);
        }
        synchronized (this) {
            T cached = (T) this.cache.get(key);
            if (cached != null) {
                return cached;
            }
            T value = this.wrapper.characteristics.get(key);
            // Null results are not stored, so a key the device lacks is queried again on every
            // call.
            if (value != null) {
                this.cache.put(key, value);
            }
            return value;
        }
    }
}
