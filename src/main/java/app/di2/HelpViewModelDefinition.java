package app.di2;

import app.help.HelpViewModel;
import checks.Intrinsics;
import functions.CoroutineBlock;
import parameters.ParametersHolder;
import runtime.LambdaBase;
import scope.Scope;

/**
 * Creates a HelpViewModel with no dependencies; the parameters are checked but unused.
 */
public final class HelpViewModelDefinition extends LambdaBase implements CoroutineBlock {
    public static final HelpViewModelDefinition INSTANCE = new HelpViewModelDefinition();

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) params;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new HelpViewModel();
    }

    public HelpViewModelDefinition() {
        super(2);
    }
}
