package ads2;

import app.facecapture.model.CaptureFrame;
import app.facecapture2.IqaResult;
import app.facecapture2.UserAction;
import app.obrerio.flow.FlowStrategy;

/**
 * The manual flow: good frames only ask the user to press the capture button; the result comes
 * from the taken picture, not from the preview frames.
 */
public final class ManualFlowStrategy implements FlowStrategy {
    @Override
    public UserAction process(CaptureFrame frame, IqaResult evaluation) {
        return UserAction.PRESS_CAPTURE_BUTTON;
    }

    @Override
    public void reset() {
    }

    @Override
    public CaptureFrame getResultData() {
        return null;
    }
}
