package app.facecapture2;

/**
 * These are the face capture user actions.
 */
public enum UserAction {
    /**
     * Ordinals follow declaration order, so add new constants without reordering existing ones.
     */
    NO_FACE, MULTIPLE_FACES, STRAIGHTEN_FACE, FACE_TOO_FAR, FACE_TOO_CLOSE, OPEN_EYES, SMILE, STOP_SMILE,
    PRESS_CAPTURE_BUTTON, HOLD_STILL, NONE
}
