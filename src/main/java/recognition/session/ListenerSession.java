/*
 * Stepper built with an explicit list of steps, copied into providers, while each callback keeps
 * the base behavior of logging or finishing on error.
 */
package recognition.session;

import app.capture2.Step;

import com.veldenia.smma.MultiRecognizer;

import config.RecognizerConfig;

import app.enrollment.BaseFlow;

import java.util.List;

public final class ListenerSession<T extends MultiRecognizer, P extends RecognizerConfig<T>, C extends BaseFlow<T, P, ?, C>>
        extends Stepper<T, P, C> {
    public ListenerSession(C flow, List<Step> providers) {
        super(flow, providers);
    }
}
