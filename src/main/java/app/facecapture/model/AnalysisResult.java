package app.facecapture.model;

import android.graphics.Rect;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/** The analyzer's answer for one frame: the checks the face passed, or why it could not tell. */
public abstract class AnalysisResult {

    /** The checks passed and the face box scaled to the preview (empty when no single face). */
    public static final class Evaluation extends AnalysisResult {
        public final List<FaceCheck> faceChecks;
        public final Rect faceRect;

        public Evaluation(List<FaceCheck> faceChecks, Rect faceRect) {
            Intrinsics.checkNotNullParameter(faceChecks, "faceChecks");
            Intrinsics.checkNotNullParameter(faceRect, "faceRect");
            this.faceChecks = faceChecks;
            this.faceRect = faceRect;
        }
    }

    public static final class Failure extends AnalysisResult {
        public final ErrorKind error;

        public Failure(ErrorKind error) {
            Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
        }
    }
}
