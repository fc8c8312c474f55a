package app.facecapture2;

/**
 * These are the capture modes.
 */
public enum CaptureMode {
    /**
     * Constants keep declaration order, so reordering them changes each ordinal() value.
     */
    IQA_ONLY, SMILE
}
