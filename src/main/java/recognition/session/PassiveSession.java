/*
 * Wraps a flow in the base Stepper behavior only, and since no providers are given, the providers
 * list stays empty.
 */
package recognition.session;

import com.veldenia.smma.MultiRecognizer;

import config.RecognizerConfig;

import app.enrollment.BaseFlow;

public final class PassiveSession<T extends MultiRecognizer, P extends RecognizerConfig<T>, C extends BaseFlow<T, P, ?, C>>
        extends Stepper<T, P, C> {
    public PassiveSession(C flow) {
        super(flow);
    }
}
