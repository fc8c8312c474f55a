package app.di2;

import accountui.AppModel;
import app.belsaro.api.Api;
import app.client2.ClientUseCases;
import app.data.accounts.AccountsInteractor;
import app.registration2.Registration;
import app.util.DispatcherProvider;
import checks.Intrinsics;
import com.belsaro.common.sentry.ExceptionHandler;
import com.belsaro.domain.usecase.search.SearchUseCases;
import functions.CoroutineBlock;
import parameters.ParametersHolder;
import runtime.LambdaBase;
import runtime.ReflectionFactory;
import scope.Scope;

/**
 * Builds AppModel from six scoped dependencies plus a dispatcher.
 */
public final class SearchViewModelDefinition extends LambdaBase implements CoroutineBlock {
    public static final SearchViewModelDefinition INSTANCE = new SearchViewModelDefinition();

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) params;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Each get uses no qualifier and no parameters, so the default binding of each type is
        // taken.
        Object api = scope.get(ReflectionFactory.getOrCreateKotlinClass(Api.class), null, null);
        Object clientUseCases = scope.get(ReflectionFactory.getOrCreateKotlinClass(ClientUseCases.class), null, null);
        Object registration = scope.get(ReflectionFactory.getOrCreateKotlinClass(Registration.class), null, null);
        Object searchUseCases = scope.get(ReflectionFactory.getOrCreateKotlinClass(SearchUseCases.class), null, null);
        Object
                accountsInteractor = scope.get(ReflectionFactory.getOrCreateKotlinClass(AccountsInteractor.class), null, null);
        Object exceptionHandler = scope.get(ReflectionFactory.getOrCreateKotlinClass(ExceptionHandler.class), null, null);
        // The dispatcher is taken from DispatcherProvider instead of the scope, so it is not
        // swapped through DI.
        return new AppModel((Api) api, (ClientUseCases) clientUseCases, (Registration) registration, (SearchUseCases) searchUseCases, (AccountsInteractor) accountsInteractor, (ExceptionHandler) exceptionHandler, DispatcherProvider.getDispatcher());
    }

    public SearchViewModelDefinition() {
        super(2);
    }
}
