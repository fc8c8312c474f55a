// Stand-in piece of the selfie recogniser SDK (not served; part P2), written for this project: see the class comment.
package flowsteps;

import app.enrollment.BaseFlow;
import app.enrollment.FlowResult;

import bolts.Continuation;
import bolts.Task;

import com.veldenia.smma.MultiRecognizer;

import java.util.ArrayList;
import java.util.List;

import recognizer.RecognizerConfig;

import step.Step;

/**
 * Stand-in piece of the selfie recogniser SDK (not served): a link of a recogniser flow's task chain
 * that works on the flow's steps. It hears the steps: a step whose media is unavailable tells the
 * flow's abort listeners (the face step as failed, the voice step as completed).
 */
public abstract class Stepper<T extends MultiRecognizer, P extends RecognizerConfig<T>, C extends BaseFlow<T, P, ?, C>>
        implements Continuation<FlowResult, Task<FlowResult>>, Step.StepListener {
    public final BaseFlow<T, P, ?, C> flow;
    public final ArrayList<Step> steps = new ArrayList<>();

    public Stepper(BaseFlow<T, P, ?, C> flow) {
        this.flow = flow;
    }

    public Stepper(BaseFlow<T, P, ?, C> flow, List<Step> steps) {
        this(flow);
        this.steps.addAll(steps);
    }

    @Override
    public void onStarted() {
        flow.onStarted();
    }

    @Override
    public void onProgress(Step step, Step.StepResult result) {
        flow.onProgress(step, result);
        if (result == Step.StepResult.UNAVAILABLE) {
            for (BaseFlow.FlowListener listener : flow.abortListeners) {
                if (step.kind() == 2) {
                    listener.onFlowFailed();
                } else if (step.kind() == 1) {
                    listener.onFlowCompleted();
                }
            }
        }
    }

    @Override
    public void onFinished(Step step) {
        flow.onFinished(step);
    }
}
