/*
 * Feature-module definition for app.search.SearchViewModel: each call resolves three bindings and
 * passes them straight to the constructor. Api and SearchUseCases are network-module singletons
 * shared with other view models. AccountsInteractor is a factory binding, so a new
 * AccountRepository is created per instance.
 */
package app.di2;

import app.belsaro.api.Api;
import app.data.accounts.AccountsInteractor;
import kotlin.jvm.internal.Intrinsics;
import com.belsaro.domain.usecase.search.SearchUseCases;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

/**
 * Builds app.search.SearchViewModel from Api, SearchUseCases and AccountsInteractor.
 */
public final class SearchResultsViewModelDefinition extends Lambda implements Function2 {
    public static final SearchResultsViewModelDefinition INSTANCE = new SearchResultsViewModelDefinition();

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) params;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Resolved in the constructor's argument order; Koin throws at the first binding it cannot
        // find.
        Object api = scope.get(Reflection.getOrCreateKotlinClass(Api.class), null, null);
        Object searchUseCases = scope.get(Reflection.getOrCreateKotlinClass(SearchUseCases.class), null, null);
        Object
                accountsInteractor = scope.get(Reflection.getOrCreateKotlinClass(AccountsInteractor.class), null, null);
        // Package-qualified because no import names this class.
        return new app.search.SearchViewModel((Api) api, (SearchUseCases) searchUseCases, (AccountsInteractor) accountsInteractor);
    }

    public SearchResultsViewModelDefinition() {
        super(2);
    }
}
