package app.di2;

import app.belsaro.api.Api;
import app.forms.usecase.FormsUseCaseImpl;
import builders.BuildersKt;
import checks.Intrinsics;
import functions.CoroutineBlock;
import modules.ModuleDeclaration;
import parameters.ParametersHolder;
import runtime.LambdaBase;
import scope.Scope;

/**
 * Factory for TrackingService that wraps the resolved Api in FormsUseCaseImpl.
 */
public final class RepositoryFactoryDefinition extends LambdaBase implements CoroutineBlock {
    public static final RepositoryFactoryDefinition INSTANCE = new RepositoryFactoryDefinition();

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) params;
        // Resolves Api through the factory helper; the string is the receiver label used in null
        // checks.
        Api
                api = (Api) BuildersKt.resolveFactory(scope, "$this$factory", parameters, Api.class);
        // Reading the field makes sure AppModules is initialised.
        ModuleDeclaration networkModule = AppModules.networkModule;

        // Fails fast with the belsaroApi name if resolution gave null.
        Intrinsics.checkNotNullParameter(api, "belsaroApi");
        return new FormsUseCaseImpl(api);
    }

    public RepositoryFactoryDefinition() {
        super(2);
    }
}
