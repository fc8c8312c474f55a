/*
 * Supplies LinkItemConnectingViewModel to the feature module, constructing it with no arguments
 * each time; nothing is resolved from the scope.
 */
package app.di2;

import app.connecting.LinkItemConnectingViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class SettingsViewModelDefinition extends Lambda implements Function2 {
    public static final SettingsViewModelDefinition INSTANCE = new SettingsViewModelDefinition();

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) params;
        // The label strings name the receiver and parameter only in the error thrown for a null.
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new LinkItemConnectingViewModel();
    }

    public SettingsViewModelDefinition() {
        super(2);
    }
}
