/*
 * Supplies HelpViewModel to the feature module, building it with no dependencies, so the scope and
 * parameters are only null-checked.
 */
package app.di2;

import app.help.HelpViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class HelpViewModelDefinition extends Lambda implements Function2 {
    public static final HelpViewModelDefinition INSTANCE = new HelpViewModelDefinition();

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) params;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Each call returns a new instance, and nothing is looked up.
        return new HelpViewModel();
    }

    public HelpViewModelDefinition() {
        super(2);
    }
}
