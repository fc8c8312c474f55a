package captureresult;

/** The user's answer on the capture review screen. */
public enum FacialCaptureResult {
    ACCEPTED,
    RETAKE
}
