package app.di2;

import app.linkitem.LinkItemErrorViewModel;
import checks.Intrinsics;
import com.belsaro.common.sentry.ExceptionHandler;
import functions.CoroutineBlock;
import parameters.ParametersHolder;
import runtime.LambdaBase;
import runtime.ReflectionFactory;
import scope.Scope;

/**
 * Builds LinkItemErrorViewModel with the shared ExceptionHandler.
 */
public final class ExceptionViewModelDefinition extends LambdaBase implements CoroutineBlock {
    public static final ExceptionViewModelDefinition INSTANCE = new ExceptionViewModelDefinition();

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) params;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        Object
                exceptionHandler = scope.get(ReflectionFactory.getOrCreateKotlinClass(ExceptionHandler.class), null, null);
        return new LinkItemErrorViewModel((ExceptionHandler) exceptionHandler);
    }

    public ExceptionViewModelDefinition() {
        super(2);
    }
}
