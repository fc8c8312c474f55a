/*
 * Gives each thread its own lazily created PathMeasure, which applyTrimPath uses as reusable
 * scratch state.
 */
package v4;

import android.graphics.PathMeasure;

public final class PathMeasureLocal extends ThreadLocal<PathMeasure> {
    public PathMeasureLocal() {
    }

    @Override
    public final PathMeasure initialValue() {
        return new PathMeasure();
    }
}
