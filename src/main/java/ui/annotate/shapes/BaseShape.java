/*
 * Defines the common contract for annotation shapes: building a path, drawing the shape and its
 * handles, hit testing, moving and syncing bounds. Most operations take the ShapeBounds they act
 * on as arguments instead of storing them. The constructor prepares an anti-aliased stroke paint
 * from the given colour and width, plus a fill paint, for subclasses to draw with.
 */
package ui.annotate.shapes;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import app.annotation.ShapeBounds;
import app.annotation.ShapeHandle;

import java.io.Serializable;

public abstract class BaseShape implements Serializable {

    public boolean keepAspect = false;
    public Paint strokePaint;
    public final Paint fillPaint;

    public BaseShape(int strokeColor, float strokeWidth) {
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(strokeColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // A fixed semi-transparent black, independent of the stroke colour.
        fillPaint.setColor(0x80000000);
    }


    public abstract boolean hitTest(PointF point, ShapeBounds bounds);

    public abstract void drawHandles(Canvas canvas, ShapeBounds bounds, ShapeHandle[] handles);

    public abstract void drawTransformed(Canvas canvas, ShapeBounds src, ShapeBounds dst);

    public abstract Path buildPath(ShapeBounds bounds);

    public abstract void moveBy(ShapeBounds destBounds, ShapeBounds originBounds, int moveX, int moveY);

    public abstract void syncBounds(ShapeBounds source, ShapeBounds destination, boolean force);

    public abstract void drawHandle(Canvas canvas, PointF p1, PointF p2, PointF p3, PointF p4);

}
