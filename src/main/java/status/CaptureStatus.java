package status;

/** Status of a facial capture session, sent to the view model's observers. */
public enum CaptureStatus {
    CANCELLED,
    FINISHED
}
