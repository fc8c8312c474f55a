/*
 * Builds UploadedDocumentsViewModel for the feature module from the same three bindings
 * FormViewModel uses: Api, AccountsInteractor and TrackingService. Here they are looked up and
 * passed in that different order.
 */
package app.di2;

import app.belsaro.api.Api;
import app.data.accounts.AccountsInteractor;
import app.forms.UploadedDocumentsViewModel;
import app.forms.usecase.TrackingService;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class ResultsViewModelDefinition extends Lambda implements Function2 {
    public static final ResultsViewModelDefinition INSTANCE = new ResultsViewModelDefinition();

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) params;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // The two factory lookups create a new AccountRepository and a new FormsUseCaseImpl, while
        // Api is the cached singleton.
        Object api = scope.get(Reflection.getOrCreateKotlinClass(Api.class), null, null);
        Object
                accountsInteractor = scope.get(Reflection.getOrCreateKotlinClass(AccountsInteractor.class), null, null);
        Object
                trackingService = scope.get(Reflection.getOrCreateKotlinClass(TrackingService.class), null, null);
        // Missing bindings surface as Koin errors at the lookups above, before this constructor
        // runs.
        return new UploadedDocumentsViewModel((Api) api, (AccountsInteractor) accountsInteractor, (TrackingService) trackingService);
    }

    public ResultsViewModelDefinition() {
        super(2);
    }
}
