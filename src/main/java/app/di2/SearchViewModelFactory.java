/*
 * Koin viewModel definition that resolves SearchUseCases by type from the scope and hands it to a
 * new CalleRenViewModel. Its scope and parameters are null-checked first.
 */
package app.di2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import com.belsaro.domain.usecase.search.SearchUseCases;
import kotlin.jvm.internal.Intrinsics;
import providerselection.CalleRenViewModel;

public final class SearchViewModelFactory extends Lambda implements Function2 {
    public static final SearchViewModelFactory INSTANCE = new SearchViewModelFactory();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope rootScope = (Scope) obj;
        Intrinsics.checkNotNullParameter(rootScope, "$this$viewModel");
        Intrinsics.checkNotNullParameter((ParametersHolder) obj2, "it");
        // Only the scope is used here. The parameters holder given to invoke is not forwarded, and
        // the lookup uses no qualifier.
        return new CalleRenViewModel((SearchUseCases) rootScope.get(Reflection.getOrCreateKotlinClass(SearchUseCases.class), null, null));
    }

    public SearchViewModelFactory() {
        super(2);
    }
}
