package widget

import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.ShapePath

/**
 * Edge of the welcome screen's video overlay: instead of a straight line the edge bows into a
 * curve whose depth is radius (at full interpolation).
 */
class CornerRadius(val radius: Float) : EdgeTreatment() {
    override fun getEdgePath(length: Float, center: Float, interpolation: Float, shapePath: ShapePath) {
        shapePath.quadToPoint(center, radius * interpolation, length, 0f)
    }
}
