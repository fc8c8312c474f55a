/*
 * Stepper tied to a single flow with an empty providers list, inheriting every base callback:
 * debug logging for frames and stops, and finishing on errors.
 */
package recognition.session;

import com.veldenia.smma.MultiRecognizer;

import config.RecognizerConfig;

import app.enrollment.BaseFlow;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AtomicFlagSession<T extends MultiRecognizer, P extends RecognizerConfig<T>, C extends BaseFlow<T, P, ?, C>>
        extends Stepper<T, P, C> {
    public AtomicFlagSession(C flow) {
        super(flow);
        new AtomicBoolean(false);
    }
}
