/*
 * Stepper whose onFrame does nothing, so incoming frames are dropped without the base debug
 * message, while stops and errors keep the inherited handling.
 */
package recognition.session;

import com.veldenia.smma.MultiRecognizer;

import config.RecognizerConfig;

import app.enrollment.BaseFlow;

public final class SilentRecognitionSession<T extends MultiRecognizer, P extends RecognizerConfig<T>, C extends BaseFlow<T, P, ?, C>>
        extends Stepper<T, P, C> {
    public SilentRecognitionSession(C flow) {
        super(flow);
    }

    @Override
    public final void onFrame() {
    }
}
