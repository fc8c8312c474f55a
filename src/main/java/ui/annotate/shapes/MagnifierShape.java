/*
 * Draws a circular magnifier annotation: drawMagnifier enlarges a bitmap to 200%, crops the middle
 * back to the original size, masks it to a disc with a thin black ring and draws it at the given
 * position. That call also stores the circle's centre, radius and a handle point, which hitTest
 * and drawHandles read afterwards, so they reflect the last magnifier drawn. syncBounds resizes
 * bounds by one ratio for both axes.
 */
package ui.annotate.shapes;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;

import com.instabug.library.Instabug;

import geometry.DriversRemoteFactory;
import app.annotation.ShapeBounds;
import app.annotation.ShapeHandle;

public final class MagnifierShape extends ImageShape {

    public float radius;
    public float centerX;
    public float centerY;
    public PointF center;

    public MagnifierShape(Bitmap bitmap) {
        super();
        this.bitmap = bitmap;
        keepAspect = true;
    }

    @Override
    public final Path buildPath(ShapeBounds shapeBounds) {
        return null;
    }

    @Override
    public final void drawHandle(Canvas canvas, PointF topLeft, PointF topRight, PointF bottomRight, PointF bottomLeft) {
    }

    @Override
    public final void drawHandles(Canvas canvas, ShapeBounds bounds, ShapeHandle[] handles) {
        // center is null until drawMagnifier runs, so the handle then falls back to the bounds'
        // centre; only handles[2] is used, so the array needs at least three entries.
        PointF magnifierCenter = center != null ? center : bounds.center();
        handles[2].position = magnifierCenter;
        handles[2].color = Instabug.getPrimaryColor();
        handles[2].draw(canvas);
    }

    @Override
    public final void syncBounds(ShapeBounds source, ShapeBounds destination, boolean force) {
        // Sizes within 1 px of each other are copied; otherwise destination is scaled about its
        // own centre by the larger ratio, e.g. source 100x50 over destination 50x50 gives ratios 2
        // and 1, so destination becomes 100x100.
        if (Math.abs(destination.width() - source.width()) < 1.0f && Math.abs(destination.height() - source.height()) < 1.0f) {
            destination.copyFrom(source);
        } else {
            float widthRatio = source.width() / destination.width();
            float heightRatio = source.height() / destination.height();
            float ratio = Math.max(widthRatio, heightRatio);
            Matrix matrix = new Matrix();
            matrix.postScale(ratio, ratio, destination.centerX(), destination.centerY());
            matrix.mapRect(destination);
        }
    }

    @Override
    public final boolean hitTest(PointF point, ShapeBounds bounds) {
        // bounds is ignored; the test uses the circle stored by the last drawMagnifier call, with
        // the point truncated to int.
        Region r = new Region();
        RectF rectF = new RectF();
        Path circularPath = new Path();
        circularPath.addCircle(centerX, centerY, radius, Path.Direction.CW);
        circularPath.computeBounds(rectF, true);
        r.setPath(circularPath, new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));
        return r.contains((int) point.x, (int) point.y);
    }

    @Override
    public final void drawMagnifier(Canvas canvas, Bitmap sourceBitmap, float centerX, float centerY) {
        // The halves are integer halves: a 101x60 bitmap gives radius min(50, 30) = 30, and the
        // stored centre is the passed position plus half the bitmap size.
        radius = Math.min(sourceBitmap.getWidth() / 2, sourceBitmap.getHeight() / 2);
        this.centerX = centerX + sourceBitmap.getWidth() / 2.0f;
        this.centerY = centerY + sourceBitmap.getHeight() / 2.0f;
        center = DriversRemoteFactory.pointAtAngle(radius, 45.0f, new PointF(this.centerX, this.centerY));
        int workingBitmapWidth = sourceBitmap.getWidth();
        int workingBitmapHeight = sourceBitmap.getHeight();
        // zoom to 200% and crop the middle back to the original size
        int scaledBitmapWidth = workingBitmapWidth * 200 / 100;
        int scaledBitmapHeight = workingBitmapHeight * 200 / 100;
        // For a 100x60 bitmap the scaled copy is 200x120 and the crop starts at (50, 30), taking
        // its central 100x60.
        int vertOffset = Math.abs(scaledBitmapWidth - workingBitmapWidth) / 2;
        int horizOffset = Math.abs(scaledBitmapHeight - workingBitmapHeight) / 2;
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(sourceBitmap, scaledBitmapWidth, scaledBitmapHeight, true);
        Bitmap securedContentBitmap = Bitmap.createBitmap(scaledBitmap, vertOffset, horizOffset, workingBitmapWidth, workingBitmapHeight);
        Rect rect = new Rect(0, 0, securedContentBitmap.getWidth(), securedContentBitmap.getHeight());
        final int strokeWidth = 6;
        rect.inset(-strokeWidth, -strokeWidth);
        Bitmap output = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas2 = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas2.drawARGB(0, 0, 0, 0);
        int rgbCol = 0xff424242;
        paint.setColor(rgbCol);
        float cx = rect.centerX();
        float cy = rect.centerY();
        // The rect grew 6 px per side, e.g. (-6, -6, 106, 66) for a 100x60 crop, so cx = 50, cy =
        // 30 and the disc radius is 30.
        float deviation = Math.min(cx, cy);
        canvas2.drawCircle(cx, cy, deviation, paint);
        // SRC_IN keeps the bitmap only where the disc just painted is opaque, leaving the rest of
        // output transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas2.drawBitmap(securedContentBitmap, null, rect, paint);
        Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
        stroke.setColor(Color.BLACK);
        stroke.setStyle(Paint.Style.STROKE);
        stroke.setStrokeWidth(2);
        canvas2.drawCircle(cx, cy, deviation - 2, stroke);
        // draw the result bitmap
        canvas.drawBitmap(output, centerX, centerY, null);
    }

}
