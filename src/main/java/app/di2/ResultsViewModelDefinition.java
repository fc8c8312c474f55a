package app.di2;

import app.belsaro.api.Api;
import app.data.accounts.AccountsInteractor;
import app.forms.UploadedDocumentsViewModel;
import app.forms.usecase.TrackingService;
import checks.Intrinsics;
import functions.CoroutineBlock;
import parameters.ParametersHolder;
import runtime.LambdaBase;
import runtime.ReflectionFactory;
import scope.Scope;

/**
 * Builds UploadedDocumentsViewModel from Api, AccountsInteractor and TrackingService.
 */
public final class ResultsViewModelDefinition extends LambdaBase implements CoroutineBlock {
    public static final ResultsViewModelDefinition INSTANCE = new ResultsViewModelDefinition();

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) params;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        Object api = scope.get(ReflectionFactory.getOrCreateKotlinClass(Api.class), null, null);
        Object
                accountsInteractor = scope.get(ReflectionFactory.getOrCreateKotlinClass(AccountsInteractor.class), null, null);
        Object
                trackingService = scope.get(ReflectionFactory.getOrCreateKotlinClass(TrackingService.class), null, null);
        // The argument order here differs from FormViewModel; check it against the constructor
        // when editing.
        return new UploadedDocumentsViewModel((Api) api, (AccountsInteractor) accountsInteractor, (TrackingService) trackingService);
    }

    public ResultsViewModelDefinition() {
        super(2);
    }
}
