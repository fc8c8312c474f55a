/*
 * Holds the CameraCharacteristics that the cache reads, exposing it directly with no added
 * lookups.
 */
package app.camera;

import android.hardware.camera2.CameraCharacteristics;

public class CharacteristicsWrapper {

    public final CameraCharacteristics characteristics;

    public CharacteristicsWrapper(CameraCharacteristics cameraCharacteristics) {
        this.characteristics = cameraCharacteristics;
    }
}
