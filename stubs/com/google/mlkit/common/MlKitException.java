package com.google.mlkit.common;

/**
 * Stand-in for ML Kit's exception (ML Kit is served only outside the registries this build
 * reaches; see com.google.mlkit.vision.face.FaceDetection).
 */
public class MlKitException extends Exception {
    public MlKitException(String message, int code) {
        super(message);
    }
}
