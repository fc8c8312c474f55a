/*
 * Koin viewModel definition that only null-checks its scope and parameters, then returns a new
 * AlternateViewModel built with no dependencies.
 */
package app.di2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Intrinsics;
import app.viewmodel.alternate.AlternateViewModel;

public final class DefaultViewModelFactory extends Lambda implements Function2 {
    public static final DefaultViewModelFactory INSTANCE = new DefaultViewModelFactory();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope rootScope = (Scope) obj;
        // Both arguments must be non-null even though neither is used to build the result.
        Intrinsics.checkNotNullParameter(rootScope, "$this$viewModel");
        Intrinsics.checkNotNullParameter((ParametersHolder) obj2, "it");
        return new AlternateViewModel();
    }

    public DefaultViewModelFactory() {
        super(2);
    }
}
