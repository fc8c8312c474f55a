/*
 * Builds LinkItemErrorViewModel for the feature module around the ExceptionHandler singleton,
 * which the network module creates through ApiHeadersFactory.
 */
package app.di2;

import app.linkitem.LinkItemErrorViewModel;
import kotlin.jvm.internal.Intrinsics;
import com.belsaro.common.sentry.ExceptionHandler;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class ExceptionViewModelDefinition extends Lambda implements Function2 {
    public static final ExceptionViewModelDefinition INSTANCE = new ExceptionViewModelDefinition();

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) params;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Looks up the unqualified ExceptionHandler binding with no parameters. Koin throws if no
        // definition is loaded, so the network module must be loaded in the same Koin instance.
        Object
                exceptionHandler = scope.get(Reflection.getOrCreateKotlinClass(ExceptionHandler.class), null, null);
        return new LinkItemErrorViewModel((ExceptionHandler) exceptionHandler);
    }

    public ExceptionViewModelDefinition() {
        super(2);
    }
}
