/*
 * Binds a flow to Stepper without overriding anything, so frames and stops only log and errors end
 * the session.
 */
package recognition.session;

import com.veldenia.smma.MultiRecognizer;

import config.RecognizerConfig;

import app.enrollment.BaseFlow;

public final class BasicSession<T extends MultiRecognizer, P extends RecognizerConfig<T>, C extends BaseFlow<T, P, ?, C>>
        extends Stepper<T, P, C> {
    public BasicSession(C flow) {
        super(flow);
    }
}
