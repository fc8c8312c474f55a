package com.google.mlkit.vision.face;

/**
 * Stand-in for ML Kit's face detection entry point. ML Kit (com.google.mlkit:face-detection) is
 * published only on Google's own repository, which this build does not reach; this small
 * replacement keeps the calls of the capture SDK's analyzer (app.facecapture.ObreRioAnalyzer) and
 * detects faces with the platform's detector (see FaceDetector).
 */
public final class FaceDetection {
    private FaceDetection() {
    }

    public static FaceDetector getClient(FaceDetectorOptions options) {
        return new FaceDetector(options);
    }
}
