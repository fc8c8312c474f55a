/*
 * Rectangle that also carries a pair of horizontal and vertical edge markers, four corner points,
 * and synced and visible flags. copyFrom mirrors every one of these values between instances, and
 * the copy constructor uses it; its null case returns an instance to the defaults a fresh one
 * gets. Custom serialization writes the rectangle coordinates and corner points by hand, because
 * default field serialization does not cover them.
 */
package app.annotation;

import android.graphics.PointF;
import android.graphics.RectF;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * RectF itself is not Serializable, so default serialization does not write its left, top, right
 * and bottom fields; writeObject and readObject handle them.
 */
public final class ShapeBounds extends RectF implements Serializable {
    public HorizontalEdge horizontalEdge;
    public VerticalEdge verticalEdge;
    public HorizontalEdge otherHorizontalEdge;
    public VerticalEdge otherVerticalEdge;
    /**
     * Transient because PointF is not Serializable; this initializer does not run on
     * deserialization, so readObject must create the four points itself.
     */
    public transient PointF topLeft = new PointF();
    public transient PointF topRight = new PointF();
    public transient PointF bottomRight = new PointF();
    public transient PointF bottomLeft = new PointF();
    /**
     * New instances start unsynced and visible, and copyFrom with null restores the same pair.
     */
    public boolean synced;
    public boolean visible;

    public enum HorizontalEdge {
        LEFT,
        RIGHT
    }

    public enum VerticalEdge {
        TOP,
        BOTTOM
    }

    public ShapeBounds() {
        this.synced = false;
        this.visible = true;
    }

    // Copies every value from the given bounds, or resets to defaults when it is null.
    public final void copyFrom(ShapeBounds shapeBounds) {
        if (shapeBounds == null) {
            this.bottom = 0.0f;
            this.right = 0.0f;
            this.top = 0.0f;
            this.left = 0.0f;
            this.otherHorizontalEdge = null;
            this.horizontalEdge = null;
            this.otherVerticalEdge = null;
            this.verticalEdge = null;
            this.topLeft.set(0.0f, 0.0f);
            this.topRight.set(0.0f, 0.0f);
            this.bottomRight.set(0.0f, 0.0f);
            this.bottomLeft.set(0.0f, 0.0f);
            this.synced = false;
            this.visible = true;
            return;
        }
        this.left = shapeBounds.left;
        this.top = shapeBounds.top;
        this.right = shapeBounds.right;
        this.bottom = shapeBounds.bottom;
        this.horizontalEdge = shapeBounds.horizontalEdge;
        this.verticalEdge = shapeBounds.verticalEdge;
        this.otherHorizontalEdge = shapeBounds.otherHorizontalEdge;
        this.otherVerticalEdge = shapeBounds.otherVerticalEdge;
        this.topLeft.set(shapeBounds.topLeft);
        this.topRight.set(shapeBounds.topRight);
        this.bottomRight.set(shapeBounds.bottomRight);
        this.bottomLeft.set(shapeBounds.bottomLeft);
        this.synced = shapeBounds.synced;
        this.visible = shapeBounds.visible;
    }

    /**
     * Starts from the defaults and then copies; passing null gives zero edges, null edge markers
     * and zero corners.
     */
    public ShapeBounds(ShapeBounds shapeBounds) {
        this.synced = false;
        this.visible = true;
        copyFrom(shapeBounds);
    }

    public ShapeBounds(float left, float top, float right, float bottom) {
        super(left, top, right, bottom);
        this.synced = false;
        this.visible = true;
    }

    /**
     * Returns a fresh point from right and bottom, independent of the bottomRight corner field,
     * which may hold a different value.
     */
    public final PointF bottomRight() {
        return new PointF(this.right, this.bottom);
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        // Edge markers and flags are written first; readObject must read in this exact order:
        // left, top, right, bottom, then x and y of each corner clockwise from top-left.
        out.defaultWriteObject();
        out.writeFloat(this.left);
        out.writeFloat(this.top);
        out.writeFloat(this.right);
        out.writeFloat(this.bottom);
        writePoint(out, this.topLeft);
        writePoint(out, this.topRight);
        writePoint(out, this.bottomRight);
        writePoint(out, this.bottomLeft);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        this.left = in.readFloat();
        this.top = in.readFloat();
        this.right = in.readFloat();
        this.bottom = in.readFloat();
        // Java evaluates arguments left to right, so the first float read becomes x and the second
        // y, matching writePoint.
        this.topLeft = new PointF(in.readFloat(), in.readFloat());
        this.topRight = new PointF(in.readFloat(), in.readFloat());
        this.bottomRight = new PointF(in.readFloat(), in.readFloat());
        this.bottomLeft = new PointF(in.readFloat(), in.readFloat());
    }

    private static void writePoint(ObjectOutputStream out, PointF point) throws IOException {
        out.writeFloat(point.x);
        out.writeFloat(point.y);
    }
}
