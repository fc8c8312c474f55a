/*
 * Tests RectPathShape on ShapeBounds. The first test turns a 200 by 100 rectangle by 30 degrees
 * and checks that buildPath writes the turned corners into the bounds once and does not turn them
 * again on a rebuild. It then drags the top-left corner, checks that the angles stay at 90 degrees
 * and the top side at 30, and checks that the handles are drawn on the corners in the shape's
 * colour. The second test checks that drawTransformed puts the path on the destination bounds.
 */
package ui.annotate.shapes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;

import app.annotation.ShapeBounds;
import app.annotation.ShapeEditor;
import app.annotation.ShapeHandle;
import geometry.DriversRemoteFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The screenshot annotation rectangle: turning it and dragging a corner. */
@RunWith(RobolectricTestRunner.class)
public class RectPathShapeTest {

    @Test
    public void aTurnedRectangleTakesItsCornersOnceAndADraggedCornerKeepsRightAngles() {
        // Red, with stroke 4 and a 30-degree turn, the angle that every check below measures.
        RectPathShape shape = new RectPathShape(Color.RED, 4f, 30);
        ShapeBounds bounds = new ShapeBounds(100f, 100f, 300f, 200f);
        ShapeEditor editor = new ShapeEditor(shape);
        editor.setBounds(bounds);

        shape.buildPath(bounds);
        // bottomRight sits (100, 50) from the centre and turns to x = 200 + 86.60 − 25 ≈ 261.60.
        assertTrue(bounds.synced);
        // corners turned 30 degrees about the centre (200, 150)
        assertEquals(200f + 100f * (float) Math.cos(Math.toRadians(30)) - 50f * (float) Math.sin(Math.toRadians(30)),
                bounds.bottomRight.x, 0.01f);
        PointF topLeftBefore = new PointF(bounds.topLeft.x, bounds.topLeft.y);
        // Moving the bounds 500 to the right and building again must leave topLeft.x where it was,
        // showing the corners are not turned a second time.
        bounds.offset(500f, 0f);
        shape.buildPath(bounds);
        assertEquals(topLeftBefore.x, bounds.topLeft.x, 0.001f);

        // Drags the top-left corner 20 left and 5 down.
        shape.moveTopLeft(bounds.topLeft.x - 20f, bounds.topLeft.y + 5f, bounds, true);
        // The angles at topRight and bottomLeft must both stay right angles after the drag.
        assertEquals(90.0, DriversRemoteFactory.angleBetween(bounds.topLeft, bounds.topRight, bounds.bottomRight), 0.1);
        assertEquals(90.0, DriversRemoteFactory.angleBetween(bounds.topLeft, bounds.bottomLeft, bounds.bottomRight), 0.1);
        // The top side's direction must still be 30 degrees, so the drag reshaped the rectangle
        // without turning it.
        double side = Math.toDegrees(Math.atan2(bounds.topRight.y - bounds.topLeft.y, bounds.topRight.x - bounds.topLeft.x));
        assertEquals(30.0, side, 0.1);

        // One handle per corner; the checks below expect handle 3 on bottomLeft.
        ShapeHandle[] handles = {new ShapeHandle(), new ShapeHandle(), new ShapeHandle(), new ShapeHandle()};
        shape.drawHandles(new Canvas(Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888)), bounds, handles);
        // The handle must sit exactly on the corner and take the shape's colour.
        assertEquals(bounds.bottomLeft.x, handles[3].center.x, 0.001f);
        assertEquals(Color.RED, handles[3].color);
    }

    @Test
    public void aMovedRectangleIsDrawnAtItsDestination() {
        RectPathShape shape = new RectPathShape(Color.RED, 4f, 0);
        // Source 100 by 100 at the origin; destination 200 by 100 at (50, 20).
        shape.drawTransformed(new Canvas(Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888)),
                new ShapeBounds(0f, 0f, 100f, 100f), new ShapeBounds(50f, 20f, 250f, 120f));
        RectF drawn = new RectF();
        shape.path.computeBounds(drawn, true);
        // The exact bounds show the path was both scaled to twice the width and moved to the
        // destination.
        assertEquals(new RectF(50f, 20f, 250f, 120f), drawn);
    }
}
