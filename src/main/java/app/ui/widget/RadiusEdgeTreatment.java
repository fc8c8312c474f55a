package app.ui.widget;

import kotlin.jvm.internal.Intrinsics;

import mf.e_2;
import mf.k_2;

public final class RadiusEdgeTreatment extends e_2 {
    public final float radius;

    @Override
    public final void a(float length, float center, float interpolation, k_2 shapePath) {
        Intrinsics.checkNotNullParameter(shapePath, "shapePath");
        // For example, radius 20 and interpolation 0.5 give 5; interpolation 0 gives a flat edge.
        float cpDistance = this.radius / 2 * interpolation;
        k_2.g_2 edge = new k_2.g_2();
        // Half the edge length, e.g. 50 for a length of 100.
        edge.b = length / (float) 2;
        edge.c = cpDistance;
        edge.d = length;
        edge.e = 0.0f;
        shapePath.g.add(edge);
        shapePath.i = true;
        shapePath.c = length;
        shapePath.d = 0.0f;
    }

    public RadiusEdgeTreatment(float radius) {
        this.radius = radius;
    }
}
