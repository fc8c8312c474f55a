package app.di2;

import app.belsaro.api.Api;
import app.client2.ClientUseCaseImpl;
import builders.BuildersKt;
import checks.Intrinsics;
import functions.CoroutineBlock;
import modules.ModuleDeclaration;
import parameters.ParametersHolder;
import runtime.LambdaBase;
import scope.Scope;

/**
 * Factory for ClientUseCases that wraps Api in ClientUseCaseImpl.
 */
public final class ProfileRepositoryFactoryDefinition extends LambdaBase implements CoroutineBlock {
    public static final ProfileRepositoryFactoryDefinition INSTANCE = new ProfileRepositoryFactoryDefinition();

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) params;
        Api
                api = (Api) BuildersKt.resolveFactory(scope, "$this$factory", parameters, Api.class);
        // Reading the field makes sure AppModules is initialised.
        ModuleDeclaration networkModule = AppModules.networkModule;

        // Fails fast with the belsaroApi name if Api resolved to null.
        Intrinsics.checkNotNullParameter(api, "belsaroApi");
        return new ClientUseCaseImpl(api);
    }

    public ProfileRepositoryFactoryDefinition() {
        super(2);
    }
}
