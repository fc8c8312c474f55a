/*
 * Waits for each watched step to stop: each stop is added to releasedProviders and the host is
 * removed from that step's listeners under a lock. Once the set size equals the providers count,
 * finishSession runs.
 */
package recognition.session;

import app.capture2.Step;

import app.enrollment.BaseFlow;

import com.veldenia.smma.MultiRecognizer;

import config.RecognizerConfig;

import java.util.HashSet;
import java.util.List;

public final class CompletionSession<T extends MultiRecognizer, P extends RecognizerConfig<T>, C extends BaseFlow<T, P, ?, C>>
        extends Stepper<T, P, C> {
    public HashSet releasedProviders;

    public CompletionSession(C flow, List<Step> providers) {
        super(flow, providers);
        this.releasedProviders = new HashSet();
    }

    @Override
    public final void onStopped(Step step) {
        // Being a set, it counts a repeated stop from one step once, so with three providers,
        // three distinct steps must stop.
        this.releasedProviders.add(step);
        C flow = this.host;
        synchronized(step.listeners) {
            step.listeners.remove(flow);
        }
        if(this.releasedProviders.size() == this.providers.size()) {
            this.finishSession();
            throw null;
        }
    }
}
