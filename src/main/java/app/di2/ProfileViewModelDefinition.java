/*
 * Builds LinkItemMfaViewModel for the feature module from one dependency, AccountsInteractor,
 * which the network module's definition creates as a new AccountRepository on each call.
 */
package app.di2;

import app.data.accounts.AccountsInteractor;
import app.mfa.LinkItemMfaViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

public final class ProfileViewModelDefinition extends Lambda implements Function2 {
    public static final ProfileViewModelDefinition INSTANCE = new ProfileViewModelDefinition();

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) params;
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Unqualified lookup with no parameters; Koin throws if AccountsInteractor is not bound in
        // a loaded module.
        Object
                accountsInteractor = scope.get(Reflection.getOrCreateKotlinClass(AccountsInteractor.class), null, null);
        return new LinkItemMfaViewModel((AccountsInteractor) accountsInteractor);
    }

    public ProfileViewModelDefinition() {
        super(2);
    }
}
