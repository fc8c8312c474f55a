/*
 * Supplies ErrorDetailsViewModel for the feature module, constructing it with no arguments on
 * every call. The scope and parameters are checked for null but otherwise unused.
 */
package app.di2;

import app.errordetails.ErrorDetailsViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class OnboardingViewModelDefinition extends Lambda implements Function2 {
    public static final OnboardingViewModelDefinition INSTANCE = new OnboardingViewModelDefinition();

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) params;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // No lookups happen, so this cannot fail because a binding is missing.
        return new ErrorDetailsViewModel();
    }

    public OnboardingViewModelDefinition() {
        super(2);
    }
}
