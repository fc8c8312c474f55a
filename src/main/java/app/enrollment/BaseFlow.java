/*
 * Runs a recognition flow as a chain of Bolts tasks. start wires the whole chain onto an
 * unresolved task, then resolves that task with FlowResult.None to set it going. The order is:
 * primary step; a condition branch and a runner branch side by side, merged; enroll; init; step
 * results; completion; and finally the finish step. Subclasses change stages by overriding
 * runInitStep, runEnrollStep, runFinalStep and createStepper, and they assign state in their
 * constructors.
 */
package app.enrollment;

import bolts.Continuation;
import bolts.Task;

import com.veldenia.smma.MultiRecognizer;

import flowsteps.CompletionContinuation;
import flowsteps.ConditionStepper;
import flowsteps.EnrollContinuation;
import flowsteps.FinishContinuation;
import flowsteps.InitialStepper;
import flowsteps.PrimaryContinuation;
import flowsteps.SequentialStepper;
import flowsteps.Stepper;
import flowsteps.StepsResultContinuation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

import options.StepOptions;

import recognizer.RecognizerConfig;

import state.FlowState;

import step.Step;

import tasks2.TaskUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * C is the concrete flow type itself, so continuations receive the subclass when start casts this
 * to C.
 */
public class BaseFlow<T extends MultiRecognizer, P extends RecognizerConfig<T>, U extends BaseFlow.FlowStep<T, P>, C extends BaseFlow<T, P, U, C>> implements Step.StepListener {
    /**
     * Logger named after the runtime subclass, not BaseFlow.
     */
    public Logger log = LoggerFactory.getLogger(getClass());

    /**
     * Null until a subclass constructor assigns it; abort checks for that.
     */
    public FlowState<T, P> state;
    public ArrayList<Step> steps;
    public StepOptions options;
    public Executor callbackExecutor;
    public Executor backgroundExecutor;
    /**
     * Filled by addCompletionCallback, which drops nulls.
     */
    public ArrayList<U> completionCallbacks;
    public ArrayList<FlowListener> abortListeners;

    public BaseFlow(final List<Step> steps, final StepOptions options, final StepOptions fallbackOptions,
                       final Executor callbackExecutor, final Executor backgroundExecutor) {
        // Copies the caller's list, so later changes to it do not alter the flow's steps; a null
        // list throws NullPointerException.
        this.steps = new ArrayList<>();
        this.steps.addAll(steps);
        this.callbackExecutor = callbackExecutor;
        // A null background executor falls back to Bolts' shared background executor;
        // callbackExecutor is stored as given.
        this.backgroundExecutor = backgroundExecutor != null ? backgroundExecutor : Task.BACKGROUND_EXECUTOR;
        completionCallbacks = new ArrayList<>();
        abortListeners = new ArrayList<>();
        this.options = options;
    }

    public final void start() {
        // Every continuation hangs off a task that is not yet complete, so nothing runs until the
        // whole sequence is wired.
        Task.TaskCompletionSource tcs = Task.create();
        Task<FlowResult> task = tcs.getTask();
        // Steppers serve as Continuations; the runner branch holds the initial stepper followed by
        // the subclass's stepper, in that order.
        Stepper[] runners = {new InitialStepper<>(this, steps), createStepper()};
        Stepper[] conditions = {new ConditionStepper<>(this)};
        // Read from the inside out. Step results, completion and the finish step use
        // continueWithTask, so they run even when an earlier stage failed. The success-only stages
        // before them are skipped on failure.
        runFinalStep(runInitStep(runEnrollStep(mergeBranches(runPrimaryStep(task, (C) this), runners, conditions), (C) this), (C) this)
                .continueWithTask(new StepsResultContinuation<>(this, steps), callbackExecutor)
                .continueWithTask(new CompletionContinuation<>(this), callbackExecutor), (C) this);
        // start the sequence of steps
        tcs.setResult(FlowResult.None);
    }

    // each flow supplies its own step here
    public Task<FlowResult> runInitStep(Task<FlowResult> task, final C flow) {
        // A flow without its own runInitStep fails here while start is still building the chain,
        // before any step runs.
        throw new NullPointerException();
    }

    public final Task<FlowResult> runPrimaryStep(Task<FlowResult> task, final C flow) {
        // PrimaryContinuation receives the C-typed flow, whereas runEnrollStep passes this
        // directly.
        return task.onSuccessTask(new PrimaryContinuation<>(flow), callbackExecutor);
    }

    public Task<FlowResult> runEnrollStep(Task<FlowResult> task, final C flow) {
        return task.onSuccessTask(new EnrollContinuation<>(this), callbackExecutor);
    }

    /**
     * Both branches start from the same previous task, so they run side by side rather than in
     * sequence. Their continuations use the UI thread executor, not callbackExecutor.
     */
    public final Task<FlowResult> mergeBranches(Task<FlowResult> previous, final Continuation[] runners, final Continuation[] conditions) {
        ArrayList<Task<FlowResult>> branches = new ArrayList<>();
        branches.add(
                TaskUtils.chainSuccessTasks(previous,
                        Arrays.asList(conditions), Task.UI_THREAD_EXECUTOR));
        branches.add(
                TaskUtils.chainSuccessTasks(previous,
                        Arrays.asList(runners), Task.UI_THREAD_EXECUTOR));
        // BranchMerger turns the branch results into the single value passed to the enroll stage.
        return TaskUtils.whenAllResults(branches, new BranchMerger());
    }

    public Task<FlowResult> runFinalStep(Task<FlowResult> task, final C flow) {
        return task.continueWithTask(new FinishContinuation<>(flow), callbackExecutor);
    }

    /**
     * Default stepper for start's runner branch; AuthenticationFlow overrides it.
     */
    public Stepper<T, P, C> createStepper() {
        return new SequentialStepper<>(this, steps);
    }

    /**
     * Logs the result and stores it in state.abortResult; while state is still null, the result is
     * only logged.
     */
    public final void abort(FlowResult result) {
        log.debug("abort: {}", result);
        if (state != null)
            state.abortResult = result;
    }

    /**
     * The StepListener callbacks are final no-ops, so subclasses cannot react to step events
     * through them.
     */
    @Override
    public final void onStarted() {
    }

    @Override
    public final void onProgress(Step step, Step.StepResult result) {
    }

    @Override
    public final void onFinished(Step step) {
    }

    public final void addCompletionCallback(U callback) {
        if (callback != null)
            completionCallbacks.add(callback);
    }

    public final void addAbortListener(FlowListener listener) {
        abortListeners.add(listener);
    }

    /**
     * Type of the entries held in abortListeners.
     */
    public interface FlowListener {

        void onFlowCompleted();

        void onFlowFailed();
    }

    /**
     * Type of the completion callbacks; its one method has an empty default, so implementers
     * override it only if they need it.
     */
    public interface FlowStep<T extends MultiRecognizer, P extends RecognizerConfig<T>> {
        /** The flow's result once its chain has run (the recogniser screens take it). */
        default void onRecognitionSessionFinished(FlowResult result) {
        }
    }
}
