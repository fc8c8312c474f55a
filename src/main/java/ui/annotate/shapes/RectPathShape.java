/*
 * Draws a rectangle outline annotation that is either axis-aligned or rotated by rotation degrees.
 * isArbitraryRotation decides how a ShapeBounds is read: from its left/top/right/bottom edges for
 * 0, 90 and 180, or from its four corner points otherwise, and most methods branch on it. The path
 * field is shared state: updatePath rebuilds it from bounds, while hitTest and fitBoundsToPath
 * read whatever path was last built, so buildPath or drawOutline should run with the current
 * bounds first. The corner-move methods set one corner and then readjust its two neighbours
 * through DriversRemoteFactory.adjustPoint.
 */
package ui.annotate.shapes;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import geometry.DriversRemoteFactory;
import app.annotation.ShapeBounds;
import app.annotation.ShapeHandle;

public class RectPathShape extends BaseShape {

    /**
     * Rebuilt in place by updatePath on every buildPath call, and read afterwards by hitTest and
     * fitBoundsToPath.
     */
    public Path path;
    /**
     * In degrees; 0, 90 and 180 keep the shape axis-aligned, and any other value switches to
     * corner-based geometry.
     */
    public int rotation;

    public RectPathShape(int strokeColor, float strokeWidth, int rotation) {
        super(strokeColor, strokeWidth);
        path = new Path();
        this.rotation = rotation;
    }

    @Override
    public final Path buildPath(ShapeBounds sourceBounds) {
        // For rotated shapes the corners are generated once per bounds object: the synced flag
        // stops later calls from overwriting corners that moveBy or the corner-move methods have
        // since changed. Each corner starts from the axis-aligned edges and is passed to
        // DriversRemoteFactory.rotatePoint with the bounds' centre and rotation.
        if (isArbitraryRotation()) {
            if (!sourceBounds.synced) {
                sourceBounds.synced = true;
                float centerX = sourceBounds.centerX();
                float centerY = sourceBounds.centerY();
                PointF topLeft = new PointF(sourceBounds.left, sourceBounds.top);
                DriversRemoteFactory.rotatePoint(centerX, centerY, rotation, topLeft);
                PointF topRight = new PointF(sourceBounds.right, sourceBounds.top);
                DriversRemoteFactory.rotatePoint(centerX, centerY, rotation, topRight);
                PointF bottomRight = new PointF(sourceBounds.right, sourceBounds.bottom);
                DriversRemoteFactory.rotatePoint(centerX, centerY, rotation, bottomRight);
                PointF bottomLeft = new PointF(sourceBounds.left, sourceBounds.bottom);
                DriversRemoteFactory.rotatePoint(centerX, centerY, rotation, bottomLeft);
                sourceBounds.topLeft.set(topLeft);
                sourceBounds.topRight.set(topRight);
                sourceBounds.bottomRight.set(bottomRight);
                sourceBounds.bottomLeft.set(bottomLeft);
            }
        }
        updatePath(sourceBounds);
        return path;
    }

    public void drawOutline(Canvas canvas, ShapeBounds sourceBounds) {
        // Rebuilds the shared path from sourceBounds before stroking it with the stroke paint set
        // up in the base constructor.
        Path path = buildPath(sourceBounds);
        canvas.drawPath(path, strokePaint);
    }

    @Override
    public void drawTransformed(Canvas canvas, ShapeBounds srcBounds, ShapeBounds dstBounds) {
        // The synced flag is read and set on dstBounds, so this branch runs once per destination
        // bounds.
        if (isArbitraryRotation()) {
            if (!dstBounds.synced) {
                dstBounds.synced = true;
                // The corners come from srcBounds' edges and centre, so dstBounds' own edges do
                // not affect them.
                float centerX = srcBounds.centerX();
                float centerY = srcBounds.centerY();
                PointF topLeft = new PointF(srcBounds.left, srcBounds.top);
                DriversRemoteFactory.rotatePoint(centerX, centerY, rotation, topLeft);
                PointF topRight = new PointF(srcBounds.right, srcBounds.top);
                DriversRemoteFactory.rotatePoint(centerX, centerY, rotation, topRight);
                PointF bottomRight = new PointF(srcBounds.right, srcBounds.bottom);
                DriversRemoteFactory.rotatePoint(centerX, centerY, rotation, bottomRight);
                PointF bottomLeft = new PointF(srcBounds.left, srcBounds.bottom);
                DriversRemoteFactory.rotatePoint(centerX, centerY, rotation, bottomLeft);
                dstBounds.topLeft.set(topLeft);
                dstBounds.topRight.set(topRight);
                dstBounds.bottomRight.set(bottomRight);
                dstBounds.bottomLeft.set(bottomLeft);
            }
        }
        // Draws the destination bounds, with the corners just written to dstBounds.
        drawOutline(canvas, dstBounds);
    }

    @Override
    public void drawHandle(Canvas canvas, PointF topLeft, PointF topRight, PointF bottomRight, PointF bottomLeft) {
    }

    @Override
    public final void drawHandles(Canvas canvas, ShapeBounds sourceBounds, ShapeHandle[] handles) {
        // Axis-aligned shapes place handles from the edges, rotated ones from the stored corners;
        // indices 0 to 3 go top-left, top-right, bottom-right, bottom-left, so at least four
        // handles are needed.
        if (!isArbitraryRotation()) {
            handles[0].setPosition(sourceBounds.left, sourceBounds.top);
            handles[1].setPosition(sourceBounds.right, sourceBounds.top);
            handles[2].setPosition(sourceBounds.right, sourceBounds.bottom);
            handles[3].setPosition(sourceBounds.left, sourceBounds.bottom);
        } else {
            handles[0].setPosition(sourceBounds.topLeft.x, sourceBounds.topLeft.y);
            handles[1].setPosition(sourceBounds.topRight.x, sourceBounds.topRight.y);
            handles[2].setPosition(sourceBounds.bottomRight.x, sourceBounds.bottomRight.y);
            handles[3].setPosition(sourceBounds.bottomLeft.x, sourceBounds.bottomLeft.y);
        }
        // Every handle in the array takes the outline's stroke colour and is drawn, including any
        // beyond index 3 that were not repositioned above.
        final int strokeColor = strokePaint.getColor();
        for (int i = 0; i < handles.length; i++) {
            handles[i].color = strokeColor;
            handles[i].draw(canvas);
        }
    }

    @Override
    public final void moveBy(ShapeBounds destBounds, ShapeBounds originBounds, int moveX, int moveY) {
        // Each value is the origin plus the offset rather than the current destination plus the
        // offset, so repeated calls during a drag do not accumulate; e.g. origin left 10 with
        // moveX 5 gives left 15 on every call. Both the edges and the corners move, keeping both
        // forms of the bounds consistent.
        destBounds.topLeft.set(originBounds.topLeft.x + moveX, originBounds.topLeft.y + moveY);
        destBounds.topRight.set(originBounds.topRight.x + moveX, originBounds.topRight.y + moveY);
        destBounds.bottomRight.set(originBounds.bottomRight.x + moveX, originBounds.bottomRight.y + moveY);
        destBounds.bottomLeft.set(originBounds.bottomLeft.x + moveX, originBounds.bottomLeft.y + moveY);
        destBounds.left = originBounds.left + moveX;
        destBounds.top = originBounds.top + moveY;
        destBounds.right = originBounds.right + moveX;
        destBounds.bottom = originBounds.bottom + moveY;
    }

    @Override
    public void syncBounds(ShapeBounds source, ShapeBounds destination, boolean force) {
        // Axis-aligned shapes always copy, whatever force is, because their geometry lives in the
        // edges.
        final boolean arbitraryRotation = isArbitraryRotation();
        // rotated shapes keep their corners unless a sync is forced
        if (!arbitraryRotation || force) {
            destination.copyFrom(source);
        }
    }

    @Override
    public boolean hitTest(PointF point, ShapeBounds bounds) {
        final boolean arbitraryRotation = isArbitraryRotation();
        // Axis-aligned hits fall in a band 50 px on either side of the edges: for bounds (0, 0,
        // 200, 200) the point (30, 100) hits, while (100, 100) lies in the inner rect (50, 50,
        // 150, 150) and misses. If the bounds are under 100 px wide or tall, the inset inverts the
        // inner rect, RectF.contains treats it as empty, and the whole outer rect counts as a hit.
        if (!arbitraryRotation) {
            RectF innerRect = new RectF(bounds);
            innerRect.inset(50.0f, 50.0f);
            RectF outerRect = new RectF(bounds);
            outerRect.inset(-50.0f, -50.0f);
            return outerRect.contains(point.x, point.y) && !innerRect.contains(point.x, point.y);
        } else {
            // Rotated shapes test against the last built path, so it must match bounds; a hit is
            // any sampled outline point inside the 100x100 square centred on the touch.
            RectF area = new RectF(point.x - 50.0f, point.y - 50.0f,
                    point.x + 50.0f, point.y + 50.0f);
            Path hitTestPath = path;
            List<PointF> pathPoints = new ArrayList<>();
            PathMeasure pm = new PathMeasure(hitTestPath, false);
            float length = pm.getLength();
            float[] pos = new float[2];
            // sample the outline once per unit of length
            for (int i = 0; i < length; i++) {
                // Samples are taken at distances 0, 1, 2 and so on below length, so an empty path
                // has length 0 and never hits.
                pm.getPosTan(i, pos, null);
                pathPoints.add(new PointF(pos[0], pos[1]));
            }
            for (PointF pointF : pathPoints) {
                if (area.contains(pointF.x, pointF.y)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Sets the top-left corner to (x, y), then re-aims its neighbours topRight and bottomLeft
     * through DriversRemoteFactory.adjustPoint, passing an angle from angleBetween over the
     * opposite, neighbouring and dragged corners, and a direction of rotation plus 0, 90, 180 or
     * 270 chosen by where the dragged corner now lies.
     */
    public final void moveTopLeft(float x, float y, ShapeBounds srcBounds, boolean alterPoints) {
        srcBounds.topLeft.set(x, y);

        float angle = (float) DriversRemoteFactory.angleBetween(srcBounds.bottomRight, srcBounds.topRight, srcBounds.topLeft);
        // The first two branches pick the same direction; only the third, where topLeft is at or
        // past topRight on both axes without equalling it, adds 180. If the two points coincide,
        // no branch runs and topRight stays where it is.
        if (srcBounds.topLeft.x < srcBounds.topRight.x) {
            DriversRemoteFactory.adjustPoint(angle, rotation, srcBounds.topLeft, srcBounds.topRight);
        } else if (srcBounds.topLeft.y < srcBounds.topRight.y) {
            DriversRemoteFactory.adjustPoint(angle, rotation, srcBounds.topLeft, srcBounds.topRight);
        } else if (srcBounds.topLeft.x > srcBounds.topRight.x || srcBounds.topLeft.y > srcBounds.topRight.y) {
            DriversRemoteFactory.adjustPoint(angle, rotation + 180, srcBounds.topLeft, srcBounds.topRight);
        }

        angle = (float) DriversRemoteFactory.angleBetween(srcBounds.bottomRight, srcBounds.bottomLeft, srcBounds.topLeft);
        if (srcBounds.topLeft.y < srcBounds.bottomLeft.y) {
            DriversRemoteFactory.adjustPoint(angle, rotation + 90, srcBounds.topLeft, srcBounds.bottomLeft);
        } else if (srcBounds.topLeft.x > srcBounds.bottomLeft.x) {
            DriversRemoteFactory.adjustPoint(angle, rotation + 90, srcBounds.topLeft, srcBounds.bottomLeft);
        } else if (srcBounds.topLeft.y > srcBounds.bottomLeft.y || srcBounds.topLeft.x < srcBounds.bottomLeft.x) {
            DriversRemoteFactory.adjustPoint(angle, rotation + 270, srcBounds.topLeft, srcBounds.bottomLeft);
        }

        // With alterPoints, the opposite corner is re-applied at its current position with
        // alterPoints false, which re-adjusts the same two neighbouring corners against it without
        // recursing further.
        if (alterPoints) {
            // other points
            moveBottomRight(srcBounds.bottomRight.x, srcBounds.bottomRight.y, srcBounds, false);
        }
    }

    /**
     * Mirror of moveTopLeft for the top-right corner: re-aims topLeft and bottomRight, and with
     * alterPoints re-applies bottomLeft.
     */
    public final void moveTopRight(float x, float y, ShapeBounds srcBounds, boolean alterPoints) {
        srcBounds.topRight.set(x, y);

        float angle = (float) DriversRemoteFactory.angleBetween(srcBounds.bottomLeft, srcBounds.topLeft, srcBounds.topRight);
        if (srcBounds.topRight.x > srcBounds.topLeft.x) {
            DriversRemoteFactory.adjustPoint(angle, rotation + 180, srcBounds.topRight, srcBounds.topLeft);
        } else if (srcBounds.topRight.y > srcBounds.topLeft.y) {
            DriversRemoteFactory.adjustPoint(angle, rotation + 180, srcBounds.topRight, srcBounds.topLeft);
        } else if (srcBounds.topRight.x < srcBounds.topLeft.x || srcBounds.topRight.y < srcBounds.topLeft.y) {
            DriversRemoteFactory.adjustPoint(angle, rotation, srcBounds.topRight, srcBounds.topLeft);
        }

        angle = (float) DriversRemoteFactory.angleBetween(srcBounds.bottomLeft, srcBounds.bottomRight, srcBounds.topRight);
        if (srcBounds.topRight.y < srcBounds.bottomRight.y) {
            DriversRemoteFactory.adjustPoint(angle, rotation + 90, srcBounds.topRight, srcBounds.bottomRight);
        } else if (srcBounds.topRight.x > srcBounds.bottomRight.x) {
            DriversRemoteFactory.adjustPoint(angle, rotation + 90, srcBounds.topRight, srcBounds.bottomRight);
        } else if (srcBounds.topRight.y > srcBounds.bottomRight.y || srcBounds.topRight.x < srcBounds.bottomRight.x) {
            DriversRemoteFactory.adjustPoint(angle, rotation + 270, srcBounds.topRight, srcBounds.bottomRight);
        }

        if (alterPoints) {
            // other points
            moveBottomLeft(srcBounds.bottomLeft.x, srcBounds.bottomLeft.y, srcBounds, false);
        }
    }

    public void updatePath(ShapeBounds bounds) {
        path.reset();
        // Axis-aligned shapes use only the edges and ignore the corner fields; rotated shapes
        // trace the four corners in order and close the quad.
        if (!isArbitraryRotation()) {
            path.addRect(bounds, Path.Direction.CW);
        } else {
            path.moveTo(bounds.topLeft.x, bounds.topLeft.y);
            path.lineTo(bounds.topRight.x, bounds.topRight.y);
            path.lineTo(bounds.bottomRight.x, bounds.bottomRight.y);
            path.lineTo(bounds.bottomLeft.x, bounds.bottomLeft.y);
            path.close();
        }
    }

    /**
     * Mirror of moveTopLeft for the bottom-right corner: re-aims topRight and bottomLeft, and with
     * alterPoints re-applies topLeft.
     */
    public final void moveBottomRight(float x, float y, ShapeBounds srcBounds, boolean alterPoints) {
        srcBounds.bottomRight.set(x, y);

        float angle = (float) DriversRemoteFactory.angleBetween(srcBounds.topLeft, srcBounds.topRight, srcBounds.bottomRight);
        if (srcBounds.bottomRight.y > srcBounds.topRight.y) {
            DriversRemoteFactory.adjustPoint(angle, rotation + 270, srcBounds.bottomRight, srcBounds.topRight);
        } else if (srcBounds.bottomRight.x < srcBounds.topRight.x) {
            DriversRemoteFactory.adjustPoint(angle, rotation + 270, srcBounds.bottomRight, srcBounds.topRight);
        } else if (srcBounds.bottomRight.y < srcBounds.topRight.y || srcBounds.bottomRight.x > srcBounds.topRight.x) {
            DriversRemoteFactory.adjustPoint(angle, rotation + 90, srcBounds.bottomRight, srcBounds.topRight);
        }

        angle = (float) DriversRemoteFactory.angleBetween(srcBounds.topLeft, srcBounds.bottomLeft, srcBounds.bottomRight);
        if (srcBounds.bottomRight.x > srcBounds.bottomLeft.x) {
            DriversRemoteFactory.adjustPoint(angle, rotation + 180, srcBounds.bottomRight, srcBounds.bottomLeft);
        } else if (srcBounds.bottomRight.y > srcBounds.bottomLeft.y) {
            DriversRemoteFactory.adjustPoint(angle, rotation + 180, srcBounds.bottomRight, srcBounds.bottomLeft);
        } else if (srcBounds.bottomRight.x < srcBounds.bottomLeft.x || srcBounds.bottomRight.y < srcBounds.bottomLeft.y) {
            DriversRemoteFactory.adjustPoint(angle, rotation, srcBounds.bottomRight, srcBounds.bottomLeft);
        }

        if (alterPoints) {
            // other points
            moveTopLeft(srcBounds.topLeft.x, srcBounds.topLeft.y, srcBounds, false);
        }
    }

    /**
     * Replaces the edges with the axis-aligned bounding box of the last built path, leaving the
     * corner fields untouched; for a rotated shape that box encloses all four rotated corners.
     */
    public final void fitBoundsToPath(ShapeBounds bounds) {
        RectF pathBounds = new RectF();
        path.computeBounds(pathBounds, true);
        bounds.set(pathBounds);
    }

    /**
     * Mirror of moveTopLeft for the bottom-left corner: re-aims topLeft and bottomRight, and with
     * alterPoints re-applies topRight.
     */
    public final void moveBottomLeft(float x, float y, ShapeBounds srcBounds, boolean alterPoints) {
        srcBounds.bottomLeft.set(x, y);

        float angle = (float) DriversRemoteFactory.angleBetween(srcBounds.topRight, srcBounds.topLeft, srcBounds.bottomLeft);
        if (srcBounds.bottomLeft.y > srcBounds.topLeft.y) {
            DriversRemoteFactory.adjustPoint(angle, rotation + 270, srcBounds.bottomLeft, srcBounds.topLeft);
        } else if (srcBounds.bottomLeft.x < srcBounds.topLeft.x) {
            DriversRemoteFactory.adjustPoint(angle, rotation + 270, srcBounds.bottomLeft, srcBounds.topLeft);
        } else if (srcBounds.bottomLeft.y < srcBounds.topLeft.y || srcBounds.bottomLeft.x > srcBounds.topLeft.x) {
            DriversRemoteFactory.adjustPoint(angle, rotation + 90, srcBounds.bottomLeft, srcBounds.topLeft);
        }

        angle = (float) DriversRemoteFactory.angleBetween(srcBounds.topRight, srcBounds.bottomRight, srcBounds.bottomLeft);
        if (srcBounds.bottomLeft.x < srcBounds.bottomRight.x) {
            DriversRemoteFactory.adjustPoint(angle, rotation, srcBounds.bottomLeft, srcBounds.bottomRight);
        } else if (srcBounds.bottomLeft.y < srcBounds.bottomRight.y) {
            DriversRemoteFactory.adjustPoint(angle, rotation, srcBounds.bottomLeft, srcBounds.bottomRight);
        } else if (srcBounds.bottomLeft.x > srcBounds.bottomRight.x || srcBounds.bottomLeft.y > srcBounds.bottomRight.y) {
            DriversRemoteFactory.adjustPoint(angle, rotation + 180, srcBounds.bottomLeft, srcBounds.bottomRight);
        }

        if (alterPoints) {
            // other points
            moveTopRight(srcBounds.topRight.x, srcBounds.topRight.y, srcBounds, false);
        }
    }

    public final boolean isArbitraryRotation() {
        // Only exactly 0, 90 and 180 count as axis-aligned; 270, 360 and negative values such as
        // -90 all take the corner-based path.
        return rotation != 0 && rotation != 180 && rotation != 90;
    }
}
