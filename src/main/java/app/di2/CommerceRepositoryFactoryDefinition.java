package app.di2;

import app.belsaro.api.Api;
import app.pay.usecase.PayDistributionUseCaseImpl;
import builders.BuildersKt;
import checks.Intrinsics;
import functions.CoroutineBlock;
import modules.ModuleDeclaration;
import parameters.ParametersHolder;
import runtime.LambdaBase;
import scope.Scope;

/**
 * Factory for RemoteCallService that wraps Api in PayDistributionUseCaseImpl.
 */
public final class CommerceRepositoryFactoryDefinition extends LambdaBase implements CoroutineBlock {
    public static final CommerceRepositoryFactoryDefinition INSTANCE = new CommerceRepositoryFactoryDefinition();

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
        return new PayDistributionUseCaseImpl(api);
    }

    public CommerceRepositoryFactoryDefinition() {
        super(2);
    }
}
