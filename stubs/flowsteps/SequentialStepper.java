// Stand-in piece of the selfie recogniser SDK (not served; part P2), written for this project: see the class comment.
package flowsteps;

import app.enrollment.BaseFlow;
import app.enrollment.FlowResult;

import bolts.Continuation;
import bolts.Task;

import com.veldenia.smma.MultiRecognizer;

import java.util.List;

import recognizer.RecognizerConfig;

import step.Step;

/**
 * Stand-in piece of the selfie recogniser SDK (not served): runs the flow's steps one after another
 * for the flow's state; a step whose media is unavailable ends the run unless the stepper goes on
 * past unavailable media (made with false). The task ends when the run does.
 */
public class SequentialStepper<T extends MultiRecognizer, P extends RecognizerConfig<T>, C extends BaseFlow<T, P, ?, C>>
        extends Stepper<T, P, C> {
    public final boolean failOnUnavailable;

    public SequentialStepper(BaseFlow<T, P, ?, C> flow, List<Step> steps) {
        super(flow, steps);
        failOnUnavailable = true;
    }

    public SequentialStepper(BaseFlow<T, P, ?, C> flow, List<Step> steps, boolean failOnUnavailable) {
        super(flow, steps);
        this.failOnUnavailable = failOnUnavailable;
    }

    @Override
    public Task<FlowResult> then(Task<FlowResult> task) {
        Task<FlowResult> run = task;
        for (final Step step : steps) {
            run = run.onSuccessTask(new Continuation<FlowResult, Task<FlowResult>>() {
                @Override
                public Task<FlowResult> then(final Task<FlowResult> previous) {
                    if (flow.state.abortResult != null) {
                        return previous;
                    }
                    boolean unavailableBefore = false;
                    for (Step s : steps) {
                        unavailableBefore |= s.result == Step.StepResult.UNAVAILABLE;
                    }
                    if (unavailableBefore && failOnUnavailable) {
                        return previous;
                    }
                    return step.run(flow.state, SequentialStepper.this).onSuccess(new Continuation<Step.StepResult, FlowResult>() {
                        @Override
                        public FlowResult then(Task<Step.StepResult> done) {
                            return previous.getResult();
                        }
                    });
                }
            }, flow.callbackExecutor);
        }
        return run;
    }
}
