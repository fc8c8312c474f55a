/*
 * Builds AppModel for the feature module. It resolves six bindings, all from the network module,
 * then reads the SDK config to decide the sandbox flag. ClientUseCases, Registration and
 * AccountsInteractor are factory bindings, so each call also creates a new ClientUseCaseImpl,
 * RegistrationRepository and AccountRepository. Api, SearchUseCases and ExceptionHandler are
 * shared singletons.
 */
package app.di2;

import accountui.AppModel;
import app.belsaro.api.Api;
import app.client2.ClientUseCases;
import app.data.accounts.AccountsInteractor;
import app.registration2.Registration;
import kotlin.jvm.internal.Intrinsics;
import com.belsaro.Belsaro;
import com.belsaro.BelsaroConfig;
import com.belsaro.common.sentry.ExceptionHandler;
import com.belsaro.domain.usecase.search.SearchUseCases;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import org.koin.core.scope.Scope;

/**
 * Builds AppModel from six scoped dependencies plus its isSandbox flag.
 */
public final class SearchViewModelDefinition extends Lambda implements Function2 {
    public static final SearchViewModelDefinition INSTANCE = new SearchViewModelDefinition();

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) params;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Lookups run in constructor order; any missing binding makes Koin throw before the config
        // is read.
        Object api = scope.get(Reflection.getOrCreateKotlinClass(Api.class), null, null);
        Object clientUseCases = scope.get(Reflection.getOrCreateKotlinClass(ClientUseCases.class), null, null);
        Object registration = scope.get(Reflection.getOrCreateKotlinClass(Registration.class), null, null);
        Object searchUseCases = scope.get(Reflection.getOrCreateKotlinClass(SearchUseCases.class), null, null);
        Object
                accountsInteractor = scope.get(Reflection.getOrCreateKotlinClass(AccountsInteractor.class), null, null);
        Object exceptionHandler = scope.get(Reflection.getOrCreateKotlinClass(ExceptionHandler.class), null, null);
        // AppModel's last argument is isSandbox (not a dispatcher): a sandbox API host, as the
        // SDK's analytics tracker tells the environment.
        BelsaroConfig config = Belsaro.Companion.getInstance().getNullableConfig();
        // The nullable getter is used, so a missing config yields false instead of failing. The
        // match is case-sensitive: a host containing sandbox gives true, but one containing only
        // Sandbox gives false.
        boolean isSandbox = config != null && StringsKt.contains(config.getApiHost(), "sandbox", false);
        // isSandbox is computed on each call, so a config change affects only AppModel instances
        // built afterwards.
        return new AppModel((Api) api, (ClientUseCases) clientUseCases, (Registration) registration, (SearchUseCases) searchUseCases, (AccountsInteractor) accountsInteractor, (ExceptionHandler) exceptionHandler, isSandbox);
    }

    public SearchViewModelDefinition() {
        super(2);
    }
}
