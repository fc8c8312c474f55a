/*
 * Specialises the generic flow for authentication with a MultiAuthenticator. It supplies the init
 * step that BaseFlow leaves to subclasses and builds a sequential stepper over the flow's steps.
 * Flow state is an AuthenticatorState built from the given config.
 */
package app.enrollment;

import android.app.Activity;

import bolts.Task;

import com.veldenia.smma.MultiAuthenticator;

import flowsteps.RecognizerStep;
import flowsteps.SequentialStepper;
import flowsteps.Stepper;

import java.util.List;
import java.util.concurrent.Executor;

import options.StepOptions;

import recognizer.AuthenticatorConfig;

import state.AuthenticatorState;

import step.Step;

public final class AuthenticationFlow extends BaseFlow<MultiAuthenticator, AuthenticatorConfig, BaseFlow.FlowStep<MultiAuthenticator, AuthenticatorConfig>, AuthenticationFlow> {
	public AuthenticationFlow(Activity activity, AuthenticatorConfig config, List<Step> steps, StepOptions options,
							  Executor callbackExecutor, Executor backgroundExecutor) {
		// Passes no fallback options. It then sets the shared flow state so that steps run later
		// by start can read it.
		super(steps, options, null, callbackExecutor, backgroundExecutor);
		state = new AuthenticatorState(config);
	}

	@Override
	public final Task<FlowResult> runInitStep(Task<FlowResult> task, final AuthenticationFlow flow) {
		// flow.new binds the AuthStep to the flow argument. The step runs only if the previous
		// stage succeeded; a failure or cancellation passes straight through.
		return task.onSuccessTask(flow.new AuthStep(), callbackExecutor);
	}

	@Override
	public final Stepper<MultiAuthenticator, AuthenticatorConfig, AuthenticationFlow> createStepper() {
		// Unlike BaseFlow's two-argument default, this passes false as a third SequentialStepper
		// argument.
		return new SequentialStepper<>(this, steps,false);
    }

	/**
	 * Recogniser step tied to its enclosing flow, so it can only be created through an
	 * AuthenticationFlow instance.
	 */
	public final class AuthStep extends RecognizerStep<MultiAuthenticator, AuthenticatorConfig, AuthenticationFlow> {
        public AuthStep() {
            super(AuthenticationFlow.this);
        }
    }
}
