package app.facecapture2;

/**
 * This class describes the current state of the capture.
 */
public abstract class CaptureState {
    /**
     * Neither state carries fields; reuse INSTANCE instead of constructing new objects.
     */
    public static final class ReadyState extends CaptureState {
        public static final ReadyState INSTANCE = new ReadyState();
    }

    public static final class ProcessingState extends CaptureState {
        public static final ProcessingState INSTANCE = new ProcessingState();
    }

    /** The analyzer hit an unrecoverable error (FIE): the session cannot go on. */
    public static final class FieFailure extends CaptureState {
        public static final FieFailure INSTANCE = new FieFailure();
    }

    /** The analyzer could not evaluate one frame (FNE, FEE, FTE, FPE); the next frame is tried. */
    public static final class FrameFailure extends CaptureState {
        public static final FrameFailure INSTANCE = new FrameFailure();
    }
}
