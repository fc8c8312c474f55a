/*
 * Builds AccountModel for the feature module from five bindings resolved in a fixed order: the Api
 * singleton, then AccountsInteractor, ConnectionInteractor, SearchUseCases and RemoteCallService.
 * Three of those are network-module factories, so each call also creates a new AccountRepository,
 * Connection and PayDistributionUseCaseImpl, all over one Api. SearchUseCases is a singleton.
 */
package app.di2;

import accountui.AccountModel;
import app.belsaro.api.Api;
import app.transport.ConnectionInteractor;
import app.data.accounts.AccountsInteractor;
import app.pay.usecase.RemoteCallService;
import kotlin.jvm.internal.Intrinsics;
import com.belsaro.domain.usecase.search.SearchUseCases;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class LinkViewModelDefinition extends Lambda implements Function2 {
    public static final LinkViewModelDefinition INSTANCE = new LinkViewModelDefinition();

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) params;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Lookups run in order; if a binding is missing, Koin throws there and the later ones are
        // never resolved.
        Object api = scope.get(Reflection.getOrCreateKotlinClass(Api.class), null, null);
        Object
                accountsInteractor = scope.get(Reflection.getOrCreateKotlinClass(AccountsInteractor.class), null, null);
        Object
                connectionInteractor = scope.get(Reflection.getOrCreateKotlinClass(ConnectionInteractor.class), null, null);
        Object searchUseCases = scope.get(Reflection.getOrCreateKotlinClass(SearchUseCases.class), null, null);
        Object
                remoteCallService = scope.get(Reflection.getOrCreateKotlinClass(RemoteCallService.class), null, null);
        // The casts follow the lookup order and must match AccountModel's parameter order: Api,
        // accounts, connection, search, remote calls.
        return new AccountModel((Api) api, (AccountsInteractor) accountsInteractor, (ConnectionInteractor) connectionInteractor, (SearchUseCases) searchUseCases, (RemoteCallService) remoteCallService);
    }

    public LinkViewModelDefinition() {
        super(2);
    }
}
