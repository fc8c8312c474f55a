/*
 * Koin viewModel definition that resolves an Api by type from the scope and passes it to a new
 * ResultCompleter. The scope and parameters are null-checked first.
 */
package app.di2;

import kotlin.jvm.functions.Function2;
import app.belsaro.api.Api;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Intrinsics;
import app.result.ResultCompleter;

public final class ProfileViewModelFactory extends Lambda implements Function2 {
    public static final ProfileViewModelFactory INSTANCE = new ProfileViewModelFactory();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope rootScope = (Scope) obj;
        Intrinsics.checkNotNullParameter(rootScope, "$this$viewModel");
        Intrinsics.checkNotNullParameter((ParametersHolder) obj2, "it");
        // Scope.get here uses no qualifier and no parameters, so the unqualified Api definition is
        // used.
        return new ResultCompleter((Api) rootScope.get(Reflection.getOrCreateKotlinClass(Api.class), null, null));
    }

    public ProfileViewModelFactory() {
        super(2);
    }
}
