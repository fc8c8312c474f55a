/*
 * Options from Builder; the stub detector reads only minFaceSize, so performance and
 * classification modes change nothing, unlike ML Kit.
 */
package com.google.mlkit.vision.face;

/** Stand-in for ML Kit's face detector options (see FaceDetection). */
public class FaceDetectorOptions {
    public final int performanceMode;
    public final int classificationMode;
    public final float minFaceSize;

    private FaceDetectorOptions(int performanceMode, int classificationMode, float minFaceSize) {
        this.performanceMode = performanceMode;
        this.classificationMode = classificationMode;
        this.minFaceSize = minFaceSize;
    }

    public static class Builder {
        private int performanceMode = 1;
        private int classificationMode = 1;
        private float minFaceSize = 0.1f;

        public Builder setPerformanceMode(int performanceMode) {
            this.performanceMode = performanceMode;
            return this;
        }

        public Builder setClassificationMode(int classificationMode) {
            this.classificationMode = classificationMode;
            return this;
        }

        public Builder setMinFaceSize(float minFaceSize) {
            this.minFaceSize = minFaceSize;
            return this;
        }

        public FaceDetectorOptions build() {
            return new FaceDetectorOptions(performanceMode, classificationMode, minFaceSize);
        }
    }
}
