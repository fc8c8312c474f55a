/*
 * Session over one flow that overrides no callbacks, so all step events go through the default
 * handling of Stepper.
 */
package recognition.session;

import com.veldenia.smma.MultiRecognizer;

import config.RecognizerConfig;

import app.enrollment.BaseFlow;

public final class IdleSession<T extends MultiRecognizer, P extends RecognizerConfig<T>, C extends BaseFlow<T, P, ?, C>>
        extends Stepper<T, P, C> {
    public IdleSession(C flow) {
        super(flow);
    }
}
