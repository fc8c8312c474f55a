package app.ui.widget;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.ShapePath;

public final class RadiusEdgeTreatment extends EdgeTreatment {
    public final float radius;

    @Override
    public final void getEdgePath(float length, float center, float interpolation, ShapePath shapePath) {
        Intrinsics.checkNotNullParameter(shapePath, "shapePath");
        // For example, radius 20 and interpolation 0.5 give 5; interpolation 0 gives a flat edge.
        float cpDistance = this.radius / 2 * interpolation;
        // A quadratic curve to the edge's end, its control point at half the edge length (e.g. 50
        // for a length of 100).
        shapePath.quadToPoint(length / (float) 2, cpDistance, length, 0.0f);
    }

    public RadiusEdgeTreatment(float radius) {
        this.radius = radius;
    }
}
