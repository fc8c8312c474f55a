/*
 * Builds Api from the AppService and LinkService bindings. The network module registers it as a
 * singleton through SingleInstanceFactory, so this runs on the first request for Api and later
 * lookups get that same instance.
 */
package app.di2;

import app.belsaro.api.Api;
import kotlin.jvm.internal.Intrinsics;
import com.belsaro.data.network.services.AppService;
import com.belsaro.data.network.services.LinkService;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class ApiServiceDefinition extends Lambda implements Function2 {
    public static final ApiServiceDefinition INSTANCE = new ApiServiceDefinition();

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) params;
        // Both checks throw before any lookup if Koin hands over a null receiver or null
        // parameters; the strings only label the error.
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        Object
                appService = scope.get(Reflection.getOrCreateKotlinClass(AppService.class), null, null);
        Object
                linkService = scope.get(Reflection.getOrCreateKotlinClass(LinkService.class), null, null);
        return new Api((AppService) appService, (LinkService) linkService);
    }

    public ApiServiceDefinition() {
        super(2);
    }
}
