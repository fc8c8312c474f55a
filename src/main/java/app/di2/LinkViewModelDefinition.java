package app.di2;

import accountui.AccountModel;
import app.belsaro.api.Api;
import app.connection.ConnectionInteractor;
import app.data.accounts.AccountsInteractor;
import app.pay.usecase.RemoteCallService;
import checks.Intrinsics;
import com.belsaro.domain.usecase.search.SearchUseCases;
import functions.CoroutineBlock;
import parameters.ParametersHolder;
import runtime.LambdaBase;
import runtime.ReflectionFactory;
import scope.Scope;

/**
 * Builds AccountModel from five dependencies resolved from the scope.
 */
public final class LinkViewModelDefinition extends LambdaBase implements CoroutineBlock {
    public static final LinkViewModelDefinition INSTANCE = new LinkViewModelDefinition();

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) params;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Api is a singleton, while ConnectionInteractor and RemoteCallService are new objects on
        // every resolution.
        Object api = scope.get(ReflectionFactory.getOrCreateKotlinClass(Api.class), null, null);
        Object
                accountsInteractor = scope.get(ReflectionFactory.getOrCreateKotlinClass(AccountsInteractor.class), null, null);
        Object
                connectionInteractor = scope.get(ReflectionFactory.getOrCreateKotlinClass(ConnectionInteractor.class), null, null);
        Object searchUseCases = scope.get(ReflectionFactory.getOrCreateKotlinClass(SearchUseCases.class), null, null);
        Object
                remoteCallService = scope.get(ReflectionFactory.getOrCreateKotlinClass(RemoteCallService.class), null, null);
        // The argument order must match the AccountModel constructor; the casts will fail if the
        // bindings change type.
        return new AccountModel((Api) api, (AccountsInteractor) accountsInteractor, (ConnectionInteractor) connectionInteractor, (SearchUseCases) searchUseCases, (RemoteCallService) remoteCallService);
    }

    public LinkViewModelDefinition() {
        super(2);
    }
}
