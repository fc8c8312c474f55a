/*
 * Supplies StatisticsViewModel to the feature module as a no-argument definition; the scope and
 * parameters are only null-checked.
 */
package app.di2;

import app.statistics.StatisticsViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class StatisticsViewModelDefinition extends Lambda implements Function2 {
    public static final StatisticsViewModelDefinition INSTANCE = new StatisticsViewModelDefinition();

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) params;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Returns a new instance on each call. No other binding is needed, so this resolves even
        // if the network module's bindings cannot be built.
        return new StatisticsViewModel();
    }

    public StatisticsViewModelDefinition() {
        super(2);
    }
}
