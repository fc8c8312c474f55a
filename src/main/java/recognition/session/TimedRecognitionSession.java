/*
 * Session that reads System.currentTimeMillis() when a frame arrives instead of logging. Unlike
 * the other sessions, it is not final, so it can be subclassed.
 */
package recognition.session;

import com.veldenia.smma.MultiRecognizer;

import config.RecognizerConfig;

import app.enrollment.BaseFlow;

public class TimedRecognitionSession<T extends MultiRecognizer, P extends RecognizerConfig<T>, C extends BaseFlow<T, P, ?, C>>
        extends Stepper<T, P, C> {
    public TimedRecognitionSession(C flow) {
        super(flow);
    }

    @Override
    public final void onFrame() {
        System.currentTimeMillis();
        throw null;
    }
}
