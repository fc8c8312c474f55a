/*
 * Koin definition lambda that gets an Api through BuildersKt.resolveFactory, using the scope and
 * call parameters. It null-checks the Api and wraps it in a new SearchUseCaseImpl.
 */
package app.di2;

import builders.BuildersKt;
import kotlin.jvm.functions.Function2;
import app.belsaro.api.Api;
import app.deeplink.SearchUseCaseImpl;
import kotlin.jvm.internal.Lambda;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;

public final class ApiRepositoryFactory extends Lambda implements Function2 {
    public static final ApiRepositoryFactory INSTANCE = new ApiRepositoryFactory();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Api api = (Api) BuildersKt.resolveFactory((Scope) obj, "$this$single", (ParametersHolder) obj2, Api.class);
        Module module = AppModules.networkModule;
        // Construction is skipped with a failure if the resolved Api is null.
        Intrinsics.checkNotNullParameter(api, "orbitApi");
        return new SearchUseCaseImpl(api);
    }

    /**
     * Arity 2 matches invoke's scope and parameters arguments.
     */
    public ApiRepositoryFactory() {
        super(2);
    }
}
