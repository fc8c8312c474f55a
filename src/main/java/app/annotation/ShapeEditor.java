/*
 * Pairs a shape with its current bounds, a saved snapshot of those bounds and a stack of earlier
 * snapshots. setBounds adopts a bounds object and snapshots its values, and replaceSavedBounds
 * pushes a copy of the old snapshot before swapping. draw hands the current rectangle's corners to
 * the shape.
 */
package app.annotation;

import android.graphics.Canvas;
import android.graphics.PointF;

import java.io.Serializable;
import java.util.Objects;
import java.util.Stack;

import ui.annotate.shapes.BaseShape;

public final class ShapeEditor implements Serializable {
    public volatile BaseShape shape;
    public BaseShape originalShape;
    public ShapeBounds bounds = new ShapeBounds();
    public ShapeBounds savedBounds = new ShapeBounds();
    public Stack<ShapeBounds> history = new Stack<>();

    public ShapeEditor(BaseShape baseShape) {
        this.shape = baseShape;
        this.originalShape = baseShape;
    }

    public final void draw(Canvas canvas) {
        BaseShape baseShape = this.shape;
        ShapeBounds shapeBounds = this.bounds;
        Objects.requireNonNull(shapeBounds);
        // Corners are passed top-left, top-right, bottom-right, bottom-left; requireNonNull makes
        // a null bounds fail here with NullPointerException.
        PointF topLeft = new PointF(shapeBounds.left, shapeBounds.top);
        ShapeBounds shapeBounds2 = this.bounds;
        Objects.requireNonNull(shapeBounds2);
        PointF topRight = new PointF(shapeBounds2.right, shapeBounds2.top);
        PointF bottomRight = this.bounds.bottomRight();
        ShapeBounds shapeBounds3 = this.bounds;
        Objects.requireNonNull(shapeBounds3);
        baseShape.drawHandle(canvas, topLeft, topRight, bottomRight, new PointF(shapeBounds3.left, shapeBounds3.bottom));
    }

    public final void setBounds(ShapeBounds shapeBounds) {
        this.bounds = shapeBounds;
        // Copies values into the existing savedBounds object instead of sharing the reference, so
        // later edits to bounds leave the snapshot alone.
        this.savedBounds.copyFrom(this.bounds);
    }

    // Keeps a copy of the current saved bounds in the history before replacing them.
    public final void replaceSavedBounds(ShapeBounds shapeBounds) {
        if (this.savedBounds != null) {
            // A copy is pushed because setBounds later rewrites savedBounds in place, which would
            // otherwise alter the history entry.
            this.history.push(new ShapeBounds(this.savedBounds));
        }
        this.savedBounds = shapeBounds;
    }

    public final void applyBounds(ShapeBounds shapeBounds) {
        this.shape.syncBounds(shapeBounds, this.bounds, false);
    }
}
