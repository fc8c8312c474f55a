/*
 * Picks one auto-exposure target frame-rate range from the camera's advertised list at
 * construction and stores it in fpsRange. fpsRange is null when the list is missing or empty, or
 * when no range has an upper bound of 30 after scaling.
 */
package app.camera.quirks;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Range;

import app.camera.CameraCharacteristicsCache;
import androidx.camera.core.impl.Quirk;

public final class TargetFpsRangeQuirk implements Quirk {
    public final Range<Integer> fpsRange;

    public TargetFpsRangeQuirk(CameraCharacteristicsCache cameraCharacteristicsCache) {
        Range<Integer> range = null;
        Range[] rangeArr = (Range[]) cameraCharacteristicsCache.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
        if (rangeArr != null && rangeArr.length != 0) {
            // Bounds of 1000 or more are scaled down to frames per second; the range topping out
            // at 30 with the lowest floor is kept.
            for (Range range2 : rangeArr) {
                // Each bound is scaled on its own, so [15000, 30000] becomes [15, 30], and [15,
                // 30000] also becomes [15, 30].
                Range range3 = new Range(Integer.valueOf(((Integer) range2.getLower()).intValue() < 1000 ? ((Integer) range2.getLower()).intValue() : ((Integer) range2.getLower()).intValue() / 1000), Integer.valueOf(((Integer) range2.getUpper()).intValue() < 1000 ? ((Integer) range2.getUpper()).intValue() : ((Integer) range2.getUpper()).intValue() / 1000));
                // The strict less-than keeps the first of two ranges with the same floor. For
                // example, the list [30, 30], [15, 30], [15, 30] ends with the second entry.
                if (((Integer) range3.getUpper()).intValue() == 30 && (range == null || ((Integer) range3.getLower()).intValue() < range.getLower().intValue())) {
                    range = range3;
                }
            }
        }
        this.fpsRange = range;
    }
}
