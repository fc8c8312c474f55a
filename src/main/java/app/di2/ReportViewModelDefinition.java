package app.di2;

import app.report.ReportViewModel;
import checks.Intrinsics;
import functions.CoroutineBlock;
import parameters.ParametersHolder;
import runtime.LambdaBase;
import scope.Scope;

/**
 * Creates a ReportViewModel with no dependencies; the parameters are checked but unused.
 */
public final class ReportViewModelDefinition extends LambdaBase implements CoroutineBlock {
    public static final ReportViewModelDefinition INSTANCE = new ReportViewModelDefinition();

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) params;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new ReportViewModel();
    }

    public ReportViewModelDefinition() {
        super(2);
    }
}
