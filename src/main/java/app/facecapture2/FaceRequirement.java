package app.facecapture2;

/** The face checks a capture flow can require of a frame before it counts as good. */
public enum FaceRequirement {
    FACE_PRESENT, SINGLE_FACE, STRAIGHT_FACE, FACE_CLOSE_ENOUGH, FACE_WITHIN_BOUNDS, EYES_OPEN
}
