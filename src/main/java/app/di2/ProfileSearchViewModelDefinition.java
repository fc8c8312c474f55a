/*
 * Builds FormViewModel for the feature module from the Api singleton, TrackingService and
 * AccountsInteractor. The latter two are network-module factories, so each call also creates a new
 * FormsUseCaseImpl and AccountRepository.
 */
package app.di2;

import app.belsaro.api.Api;
import app.data.accounts.AccountsInteractor;
import app.forms.FormViewModel;
import app.forms.usecase.TrackingService;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class ProfileSearchViewModelDefinition extends Lambda implements Function2 {
    public static final ProfileSearchViewModelDefinition INSTANCE = new ProfileSearchViewModelDefinition();

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) params;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // The lookup order is Api, TrackingService, AccountsInteractor, which is also
        // FormViewModel's argument order. A missing binding makes Koin throw at that lookup.
        Object api = scope.get(Reflection.getOrCreateKotlinClass(Api.class), null, null);
        Object trackingService = scope.get(Reflection.getOrCreateKotlinClass(TrackingService.class), null, null);
        Object
                accountsInteractor = scope.get(Reflection.getOrCreateKotlinClass(AccountsInteractor.class), null, null);
        // Each cast matches the class used as its lookup key.
        return new FormViewModel((Api) api, (TrackingService) trackingService, (AccountsInteractor) accountsInteractor);
    }

    public ProfileSearchViewModelDefinition() {
        super(2);
    }
}
