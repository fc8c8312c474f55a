/*
 * Supplies TrackingService for the network module. Each call wraps the Api singleton in a new
 * FormsUseCaseImpl, which FormViewModel and UploadedDocumentsViewModel then receive.
 */
package app.di2;

import app.belsaro.api.Api;
import app.forms.usecase.FormsUseCaseImpl;
import builders.BuildersKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class RepositoryFactoryDefinition extends Lambda implements Function2 {
    public static final RepositoryFactoryDefinition INSTANCE = new RepositoryFactoryDefinition();

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) params;
        // resolveFactory gets the resolving scope and the caller's parameters along with
        // Api.class, and whatever it returns is cast to Api before the null check.
        Api
                api = (Api) BuildersKt.resolveFactory(scope, "$this$factory", parameters, Api.class);
        // Reading the field makes sure AppModules is initialised.
        Module networkModule = AppModules.networkModule;

        // Fails fast with the belsaroApi name if resolution gave null.
        Intrinsics.checkNotNullParameter(api, "belsaroApi");
        return new FormsUseCaseImpl(api);
    }

    public RepositoryFactoryDefinition() {
        super(2);
    }
}
