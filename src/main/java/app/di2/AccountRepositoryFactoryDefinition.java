/*
 * Supplies ConnectionInteractor for the network module, which registers it with Kind.Factory; each
 * call builds a new Connection around the Api singleton.
 */
package app.di2;

import app.belsaro.api.Api;
import app.transport.Connection;
import builders.BuildersKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class AccountRepositoryFactoryDefinition extends Lambda implements Function2 {
    public static final AccountRepositoryFactoryDefinition INSTANCE = new AccountRepositoryFactoryDefinition();

    @Override
    public final Object invoke(Object receiver, Object params) {
        // Koin passes the resolving Scope as receiver and the caller's parameters as the second
        // argument; these casts throw ClassCastException for any other types.
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) params;
        Api
                api = (Api) BuildersKt.resolveFactory(scope, "$this$factory", parameters, Api.class);
        // Reading the field makes sure AppModules is initialised.
        Module networkModule = AppModules.networkModule;

        // Fails fast with the belsaroApi name if Api resolved to null.
        Intrinsics.checkNotNullParameter(api, "belsaroApi");
        return new Connection(api);
    }

    public AccountRepositoryFactoryDefinition() {
        // Arity 2 matches the two-argument shape of Koin's definition type.
        super(2);
    }
}
