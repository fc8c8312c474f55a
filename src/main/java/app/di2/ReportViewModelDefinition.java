/*
 * Supplies ReportViewModel to the feature module, built with no arguments each time Koin runs it;
 * the scope and parameters are only null-checked.
 */
package app.di2;

import app.report.ReportViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class ReportViewModelDefinition extends Lambda implements Function2 {
    public static final ReportViewModelDefinition INSTANCE = new ReportViewModelDefinition();

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) params;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Depends on no other module's bindings.
        return new ReportViewModel();
    }

    public ReportViewModelDefinition() {
        super(2);
    }
}
