// Stand-in for ML Kit (not served here): see the class comment below.
package com.google.mlkit.vision.face;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ML Kit's face detector (see FaceDetection): finds faces with the platform's
 * android.media.FaceDetector on the upright image; a face is boxed from its eye midpoint and eye
 * distance, wider than minFaceSize of the image. The platform detector gives no head angles nor
 * eye and smile probabilities: the angles are 0 and the probabilities null.
 */
public class FaceDetector {
    private static final int MAX_FACES = 5;
    private final FaceDetectorOptions options;

    FaceDetector(FaceDetectorOptions options) {
        this.options = options;
    }

    public Task<List<Face>> process(InputImage image) {
        List<Face> faces = new ArrayList<>();
        Bitmap source = image.getBitmapInternal();
        if (source != null) {
            Matrix matrix = new Matrix();
            matrix.postRotate(image.getRotationDegrees());
            Bitmap upright = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
            // The platform detector needs an even width and RGB_565 pixels.
            int width = upright.getWidth() & ~1;
            Bitmap rgb = Bitmap.createBitmap(width, upright.getHeight(), Bitmap.Config.RGB_565);
            new android.graphics.Canvas(rgb).drawBitmap(upright, 0, 0, null);
            android.media.FaceDetector.Face[] found = new android.media.FaceDetector.Face[MAX_FACES];
            int count = new android.media.FaceDetector(width, rgb.getHeight(), MAX_FACES).findFaces(rgb, found);
            for (int i = 0; i < count; i++) {
                android.media.FaceDetector.Face face = found[i];
                if (face == null) continue;
                PointF mid = new PointF();
                face.getMidPoint(mid);
                float half = face.eyesDistance() * 1.5f;
                if (half * 2 < options.minFaceSize * width) continue;
                Rect box = new Rect((int) (mid.x - half), (int) (mid.y - half), (int) (mid.x + half), (int) (mid.y + half * 1.3f));
                faces.add(new Face(box, 0f, 0f, 0f, null, null, null));
            }
        }
        return Tasks.forResult(faces);
    }

    public void close() {
    }
}
