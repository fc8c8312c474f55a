package app.di2;

import app.connecting.LinkItemConnectingViewModel;
import checks.Intrinsics;
import functions.CoroutineBlock;
import parameters.ParametersHolder;
import runtime.LambdaBase;
import scope.Scope;

/**
 * Creates a LinkItemConnectingViewModel with no dependencies; the parameters are checked but never
 * read.
 */
public final class SettingsViewModelDefinition extends LambdaBase implements CoroutineBlock {
    public static final SettingsViewModelDefinition INSTANCE = new SettingsViewModelDefinition();

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) params;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new LinkItemConnectingViewModel();
    }

    public SettingsViewModelDefinition() {
        super(2);
    }
}
