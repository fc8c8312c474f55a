package app.di2;

import app.belsaro.api.Api;
import app.data.accounts.AccountsInteractor;
import app.forms.FormViewModel;
import app.forms.usecase.TrackingService;
import checks.Intrinsics;
import functions.CoroutineBlock;
import parameters.ParametersHolder;
import runtime.LambdaBase;
import runtime.ReflectionFactory;
import scope.Scope;

/**
 * Builds FormViewModel from Api, TrackingService and AccountsInteractor.
 */
public final class ProfileSearchViewModelDefinition extends LambdaBase implements CoroutineBlock {
    public static final ProfileSearchViewModelDefinition INSTANCE = new ProfileSearchViewModelDefinition();

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) params;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        Object api = scope.get(ReflectionFactory.getOrCreateKotlinClass(Api.class), null, null);
        Object trackingService = scope.get(ReflectionFactory.getOrCreateKotlinClass(TrackingService.class), null, null);
        Object
                accountsInteractor = scope.get(ReflectionFactory.getOrCreateKotlinClass(AccountsInteractor.class), null, null);
        // TrackingService and AccountsInteractor are factory bindings, so this view model gets its
        // own instances.
        return new FormViewModel((Api) api, (TrackingService) trackingService, (AccountsInteractor) accountsInteractor);
    }

    public ProfileSearchViewModelDefinition() {
        super(2);
    }
}
