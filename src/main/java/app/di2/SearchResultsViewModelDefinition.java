package app.di2;

import app.belsaro.api.Api;
import app.data.accounts.AccountsInteractor;
import app.search.MessagingViewModel;
import checks.Intrinsics;
import com.belsaro.domain.usecase.search.SearchUseCases;
import functions.CoroutineBlock;
import parameters.ParametersHolder;
import runtime.LambdaBase;
import runtime.ReflectionFactory;
import scope.Scope;

/**
 * Builds MessagingViewModel from Api, SearchUseCases and AccountsInteractor.
 */
public final class SearchResultsViewModelDefinition extends LambdaBase implements CoroutineBlock {
    public static final SearchResultsViewModelDefinition INSTANCE = new SearchResultsViewModelDefinition();

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) params;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        Object api = scope.get(ReflectionFactory.getOrCreateKotlinClass(Api.class), null, null);
        Object searchUseCases = scope.get(ReflectionFactory.getOrCreateKotlinClass(SearchUseCases.class), null, null);
        Object
                accountsInteractor = scope.get(ReflectionFactory.getOrCreateKotlinClass(AccountsInteractor.class), null, null);
        // The casts rely on each binding returning the requested type; a mismatch throws
        // ClassCastException here.
        return new MessagingViewModel((Api) api, (SearchUseCases) searchUseCases, (AccountsInteractor) accountsInteractor);
    }

    public SearchResultsViewModelDefinition() {
        super(2);
    }
}
