package app.annotation;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;

public final class ShapeHandle {
    public PointF center = new PointF();
    public int color;
    /**
     * Anti-aliasing smooths the circle edges.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final void draw(Canvas canvas) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        PointF pointF = center;
        // A filled dot of radius 12 in the handle color, then a 2 px white outline at the same
        // radius.
        canvas.drawCircle(pointF.x, pointF.y, 12.0f, paint);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2.0f);
        PointF pointF2 = center;
        canvas.drawCircle(pointF2.x, pointF2.y, 12.0f, paint);
    }

    // True when the point lies within 42 px of the handle's center (compared squared).
    public final boolean contains(PointF point) {
        float dx = center.x - point.x;
        float dy = center.y - point.y;
        // 1764 is 42 squared, so the touch target is much wider than the 12 px dot that is drawn.
        return (dx * dx) + (dy * dy) <= 1764.0f;
    }

    public final void setPosition(float x, float y) {
        // A new PointF is assigned instead of mutating the old one, so a center read earlier keeps
        // its old value.
        center = new PointF(x, y);
    }
}
