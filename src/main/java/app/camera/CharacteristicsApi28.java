/*
 * Subclass the characteristics cache picks on API 28 and up; it adds no behaviour.
 */
package app.camera;

import android.hardware.camera2.CameraCharacteristics;

public final class CharacteristicsApi28 extends CharacteristicsWrapper {
    public CharacteristicsApi28(CameraCharacteristics cameraCharacteristics) {
        super(cameraCharacteristics);
    }
}
