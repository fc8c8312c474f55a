/*
 * Specialises the generic flow for enrollment with a MultiEnroller, with state held in an
 * EnrollerState. Before the base enroll step it adds a pre-enroll step, and an extra enroll step
 * when extraStepEnabled is set. It also adds a pre-finish step before the base finish step.
 */
package app.enrollment;

import android.app.Activity;

import bolts.Task;

import com.veldenia.smma.MultiEnroller;

import flowsteps.ExtraEnrollContinuation;
import flowsteps.PreEnrollContinuation;
import flowsteps.PreFinishContinuation;
import flowsteps.RecognizerStep;

import java.util.List;
import java.util.concurrent.Executor;

import options.StepOptions;

import recognizer.EnrollerConfig;

import state.EnrollerState;

import step.Step;

public final class EnrollmentFlow extends BaseFlow<MultiEnroller, EnrollerConfig, BaseFlow.FlowStep<MultiEnroller, EnrollerConfig>, EnrollmentFlow> {

	/**
	 * Read while start builds the chain, so it must be set before start to take effect; the
	 * constructor sets it to false.
	 */
	public boolean extraStepEnabled;

	public EnrollmentFlow(Activity activity, EnrollerConfig config, List<Step> steps, StepOptions options,
						  StepOptions extraOptions, Executor callbackExecutor, Executor backgroundExecutor) {
		// Unlike AuthenticationFlow, this passes extraOptions as the fallback options.
		super(steps, options, extraOptions, callbackExecutor, backgroundExecutor);
		state = new EnrollerState(config);
		this.extraStepEnabled = false;
	}

	@Override
	public final Task<FlowResult> runInitStep(Task<FlowResult> task, final EnrollmentFlow flow) {
		// The step is given the flow argument, while the inner-class instance is bound to this.
		return task.onSuccessTask(new EnrollStep(flow), callbackExecutor);
	}

	@Override
	public final Task<FlowResult> runEnrollStep(Task<FlowResult> task, final EnrollmentFlow flow) {
		// The order becomes pre-enroll, the optional extra enroll, then the base
		// EnrollContinuation. Each stage runs only if the one before it succeeded.
		task = task.onSuccessTask(new PreEnrollContinuation(flow), callbackExecutor);
		if (extraStepEnabled)
            task = task.onSuccessTask(new ExtraEnrollContinuation<>(flow), callbackExecutor);
		return super.runEnrollStep(task, flow);
	}

	@Override
	public final Task<FlowResult> runFinalStep(Task<FlowResult> task, final EnrollmentFlow flow) {
		// Because it is chained with onSuccessTask, pre-finish is skipped after an earlier
		// failure, while the base finish step still runs.
		task = task.onSuccessTask(new PreFinishContinuation(flow), callbackExecutor);
		return super.runFinalStep(task, flow);
	}

	/**
	 * Inner class, so each instance also keeps a reference to the flow that created it.
	 */
	public final class EnrollStep extends RecognizerStep<MultiEnroller, EnrollerConfig, EnrollmentFlow> {

		public EnrollStep(EnrollmentFlow flow) {
			super(flow);
		}
	}
}
