// Stand-in piece of the selfie recogniser SDK (not served; part P2), written for this project: see the class comment.
package step;

import bolts.Task;

import state.FlowState;

/**
 * Stand-in piece of the selfie recogniser SDK (not served): one media step of a recogniser flow
 * (the face video or the voice audio), run for the flow's state; the task it returns ends with the
 * step's result, which the step also keeps.
 */
public abstract class Step {

    public enum StepResult {
        SUCCESS,
        FAILED,
        UNAVAILABLE,
        ABORTED
    }

    public interface StepListener {
        void onStarted();

        void onProgress(Step step, StepResult result);

        void onFinished(Step step);
    }

    public StepResult result;

    /** The mode the step takes its media for: 1 voice, 2 face. */
    public abstract int kind();

    public abstract Task<StepResult> run(FlowState<?, ?> state, StepListener listener);

    public void stop() {
    }
}
