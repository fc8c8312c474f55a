package app.facecapture.model;

/** The checks a face in a frame passed, as the analyzer finds them. */
public enum FaceCheck {
    IS_FACE_FOUND, IS_MULTI_FACE_DETECTED, IS_FACE_WITHIN_MIN_FILL, IS_FACE_WITHIN_MIN_PADDING,
    IS_FACE_WITHIN_MAX_TILT, IS_WITH_EYES_OPEN, IS_SMILING
}
