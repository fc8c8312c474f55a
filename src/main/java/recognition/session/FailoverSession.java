/*
 * Handles steps that report UNAVAILABLE and passes any other result to Stepper.onError. On
 * UNAVAILABLE, abort listeners are notified by the kind of the step, and then the session either
 * finishes at once or counts the step until every provider has been unavailable.
 */
package recognition.session;

import app.capture2.Step;

import app.enrollment.BaseFlow;
import app.enrollment.FlowResult;

import com.veldenia.smma.MultiRecognizer;

import config.RecognizerConfig;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class FailoverSession<T extends MultiRecognizer, P extends RecognizerConfig<T>, C extends BaseFlow<T, P, ?, C>>
        extends Stepper<T, P, C> {
    public boolean failOnUnavailable;
    public HashSet unavailableProviders;

    /**
     * Sets failOnUnavailable to true, so the first unavailable step ends the session.
     */
    public FailoverSession(C flow, List<Step> providers) {
        super(flow, providers);
        this.unavailableProviders = new HashSet();
        this.failOnUnavailable = true;
    }

    /**
     * This constructor sets failOnUnavailable to false, so finishing waits until all providers
     * report unavailable.
     */
    public FailoverSession(C flow, List<Step> providers, boolean z) {
        super(flow, providers);
        this.unavailableProviders = new HashSet();
        this.failOnUnavailable = false;
    }

    @Override
    public final void onError(Step step, Step.StepResult result) {
        if(result == Step.StepResult.UNAVAILABLE) {
            // Kind 2 notifies onFlowFailed and kind 1 notifies onFlowCompleted, while other kinds
            // notify no one.
            if(step.kind() == 2) {
                for(BaseFlow.FlowListener listener: super.host.abortListeners) {
                    listener.onFlowFailed();
                }
            }
            else if(step.kind() == 1) {
                for(BaseFlow.FlowListener listener: super.host.abortListeners) {
                    listener.onFlowCompleted();
                }
            }

            if(this.failOnUnavailable) {
                Step.StepResult failed = Step.StepResult.FAILED;
                this.logger.error("{} exiting", failed);
                FlowResult flowResult = FlowResult.MediaUnavailable;
                this.finishSession();
                throw null;
            }

            // Example: with three providers, the first two unavailable steps are only recorded,
            // and the third makes the size 3 and finishes the session. A step reported twice
            // counts once.
            this.unavailableProviders.add(step);
            if(this.unavailableProviders.size() == this.providers.size()) {
                this.finishSession();
                throw null;
            }
        }
        else {
            super.onError(step, result);
        }
    }
}
