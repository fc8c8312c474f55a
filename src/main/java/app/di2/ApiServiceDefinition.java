package app.di2;

import app.belsaro.api.Api;
import checks.Intrinsics;
import com.belsaro.data.network.services.AppService;
import com.belsaro.data.network.services.LinkService;
import functions.CoroutineBlock;
import parameters.ParametersHolder;
import runtime.LambdaBase;
import runtime.ReflectionFactory;
import scope.Scope;

/**
 * Singleton factory for Api, combining the AppService and LinkService beans.
 */
public final class ApiServiceDefinition extends LambdaBase implements CoroutineBlock {
    public static final ApiServiceDefinition INSTANCE = new ApiServiceDefinition();

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) params;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        Object
                appService = scope.get(ReflectionFactory.getOrCreateKotlinClass(AppService.class), null, null);
        Object
                linkService = scope.get(ReflectionFactory.getOrCreateKotlinClass(LinkService.class), null, null);
        // Both services must be registered in the same scope, or Api cannot be built.
        return new Api((AppService) appService, (LinkService) linkService);
    }

    public ApiServiceDefinition() {
        super(2);
    }
}
