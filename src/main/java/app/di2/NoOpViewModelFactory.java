/*
 * Koin viewModel definition that null-checks its scope and parameters and returns a new
 * AppStateViewModel built with no dependencies.
 */
package app.di2;

import accountui.AppStateViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Intrinsics;

public final class NoOpViewModelFactory extends Lambda implements Function2 {
    public static final NoOpViewModelFactory INSTANCE = new NoOpViewModelFactory();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope rootScope = (Scope) obj;
        Intrinsics.checkNotNullParameter(rootScope, "$this$viewModel");
        Intrinsics.checkNotNullParameter((ParametersHolder) obj2, "it");
        return new AppStateViewModel();
    }

    /**
     * Arity 2 tells the Kotlin Lambda base that invoke takes the scope and the parameters.
     */
    public NoOpViewModelFactory() {
        super(2);
    }
}
