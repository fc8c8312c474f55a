/*
 * Koin viewModel definition that builds an AuthFormViewModel from a TrackingService resolved by
 * type from the scope and from the value of AppDefaults.current() at creation time.
 */
package app.di2;

import kotlin.jvm.functions.Function2;
import app.belsaro.login.AuthFormViewModel;
import app.forms.usecase.TrackingService;
import app.util.AppDefaults;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Intrinsics;

public final class ListViewModelFactory extends Lambda implements Function2 {
    public static final ListViewModelFactory INSTANCE = new ListViewModelFactory();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope rootScope = (Scope) obj;
        Intrinsics.checkNotNullParameter(rootScope, "$this$viewModel");
        Intrinsics.checkNotNullParameter((ParametersHolder) obj2, "it");
        // The TrackingService lookup uses no qualifier and no parameters. The call's own
        // parameters holder is only null-checked and is not passed on.
        return new AuthFormViewModel((TrackingService) rootScope.get(Reflection.getOrCreateKotlinClass(TrackingService.class), null, null), AppDefaults.current());
    }

    public ListViewModelFactory() {
        super(2);
    }
}
