package app.di2;

import app.data.accounts.AccountsInteractor;
import app.mfa.LinkItemMfaViewModel;
import checks.Intrinsics;
import functions.CoroutineBlock;
import parameters.ParametersHolder;
import runtime.LambdaBase;
import runtime.ReflectionFactory;
import scope.Scope;

/**
 * Builds LinkItemMfaViewModel for the feature module.
 */
public final class ProfileViewModelDefinition extends LambdaBase implements CoroutineBlock {
    public static final ProfileViewModelDefinition INSTANCE = new ProfileViewModelDefinition();

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) params;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        Object
                accountsInteractor = scope.get(ReflectionFactory.getOrCreateKotlinClass(AccountsInteractor.class), null, null);
        return new LinkItemMfaViewModel((AccountsInteractor) accountsInteractor);
    }

    public ProfileViewModelDefinition() {
        super(2);
    }
}
