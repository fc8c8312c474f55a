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
}
