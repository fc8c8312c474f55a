package app.di2;

import app.errordetails.ErrorDetailsViewModel;
import checks.Intrinsics;
import functions.CoroutineBlock;
import parameters.ParametersHolder;
import runtime.LambdaBase;
import scope.Scope;

/**
 * Creates an ErrorDetailsViewModel with no dependencies; the parameters are checked but unused.
 */
public final class OnboardingViewModelDefinition extends LambdaBase implements CoroutineBlock {
    public static final OnboardingViewModelDefinition INSTANCE = new OnboardingViewModelDefinition();

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) params;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new ErrorDetailsViewModel();
    }

    public OnboardingViewModelDefinition() {
        super(2);
    }
}
