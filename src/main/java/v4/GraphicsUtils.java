/*
 * Static drawing helpers for path trimming, matrix scale, bitmap resizing, quiet closing and
 * cached display density. The Path, PathMeasure and float-array scratch objects live in
 * ThreadLocals, so each thread reuses its own instances. applyTrimPath and getMatrixScale
 * overwrite that scratch state on every call.
 */
package v4;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;

import java.io.Closeable;

import com.airbnb.lottie.L;

public final class GraphicsUtils {
    /**
     * sqrt(2)/2, so (halfSqrt2, halfSqrt2) is a unit vector along the diagonal.
     */
    public static final float halfSqrt2 = ((float) (Math.sqrt(2.0d) / 2.0d));

    public static final PathMeasureLocal pathMeasureLocal = new PathMeasureLocal();

    public static final ThreadLocal segmentPathLocal = new ThreadLocal<Path>() {
        @Override
        public final Path initialValue() {
            return new Path();
        }
    };

    public static final ThreadLocal wrapPathLocal = new ThreadLocal<Path>() {
        @Override
        public final Path initialValue() {
            return new Path();
        }
    };

    public static final ThreadLocal<float[]> matrixValuesLocal = new ThreadLocal<float[]>() {
        @Override
        public final float[] initialValue() {
            return new float[4];
        }
    };

    /**
     * The value -1 marks the density as not yet read; getDensity replaces it on its first call.
     */
    public static float density = -1.0f;

    // Trims the path to the fractions [start, end] of its length, shifted by offset and wrapped around the end.
    public static void applyTrimPath(Path path, float start, float end, float offset) {
        PathMeasure pathMeasure = pathMeasureLocal.get();
        Path segmentPath = (Path) segmentPathLocal.get();
        Path wrapPath = (Path) wrapPathLocal.get();
        pathMeasure.setPath(path, false);
        float length = pathMeasure.getLength();
        // The path is left untouched when start is 1 and end is 0, when the path is shorter than
        // one unit, or when the span is within 0.01 of the full length; every exit ends the
        // "applyTrimPathIfNeeded" section.
        if (start == 1.0f && end == 0.0f) {
            L.endSection("applyTrimPathIfNeeded");
            return;
        } else if (!(length < 1.0f)) {
            if (((double) Math.abs((end - start) - 1.0f)) < 0.01d) {
                L.endSection("applyTrimPathIfNeeded");
                return;
            }
            // With length 100, start 0.2, end 0.6 and offset 0.5, the span 20..60 shifts to
            // 70..110. Since max passes the end, 70..100 is taken and 0..10 is appended from the
            // start.
            float startLength = start * length;
            float totalLength = length;
            float endLength = end * totalLength;
            float min = Math.min(startLength, endLength);
            float max = Math.max(startLength, endLength);
            float offsetLength = totalLength * offset;
            min += offsetLength;
            max += offsetLength;
            // Ends that both lie past the length are folded back by floorMod, which works on ints,
            // so fractional parts are dropped.
            if (min >= totalLength && max >= totalLength) {
                min = MathUtils.floorMod(min, totalLength);
                max = MathUtils.floorMod(max, totalLength);
            }
            if (min < 0.0f) {
                min = MathUtils.floorMod(min, totalLength);
            }
            if (max < 0.0f) {
                max = MathUtils.floorMod(max, totalLength);
            }
            // Equal ends leave a zero-length span, so the path is cleared.
            if (min == max) {
                path.reset();
                L.endSection("applyTrimPathIfNeeded");
                return;
            }
            // An inverted pair such as 90..10 becomes -10..10, so the code below takes 0..10 and
            // appends 90..100.
            if (min >= max) {
                min -= totalLength;
            }
            segmentPath.reset();
            pathMeasure.getSegment(min, max, segmentPath, true);
            if (max > totalLength) {
                wrapPath.reset();
                pathMeasure.getSegment(0.0f, max % totalLength, wrapPath, true);
                segmentPath.addPath(wrapPath);
            } else if (min < 0.0f) {
                wrapPath.reset();
                pathMeasure.getSegment(min + totalLength, totalLength, wrapPath, true);
                segmentPath.addPath(wrapPath);
            }
        } else {
            L.endSection("applyTrimPathIfNeeded");
            return;
        }
        path.set(segmentPath);
        L.endSection("applyTrimPathIfNeeded");
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception ignored) {
            }
        }
    }

    public static float getDensity() {
        if (density == -1.0f) {
            density = Resources.getSystem().getDisplayMetrics().density;
        }
        return density;
    }

    // Length of a unit diagonal vector after mapping it through the matrix.
    public static float getMatrixScale(Matrix matrix) {
        // Origin and the diagonal point are mapped together, so translation cancels. A scale of 2
        // in x and 1 in y maps (0.707, 0.707) to (1.414, 0.707) and returns sqrt(2.5), about 1.58.
        float[] fArr = matrixValuesLocal.get();
        fArr[0] = 0.0f;
        fArr[1] = 0.0f;
        fArr[2] = halfSqrt2;
        fArr[3] = halfSqrt2;
        matrix.mapPoints(fArr);
        return (float) Math.hypot(fArr[2] - fArr[0], fArr[3] - fArr[1]);
    }

    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        // The same bitmap comes back when the size already matches; otherwise the original is
        // recycled and must not be used afterwards.
        if (bitmap.getWidth() == width) {
            if (bitmap.getHeight() == height) {
                return bitmap;
            }
        }
        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        bitmap.recycle();
        return createScaledBitmap;
    }
}
