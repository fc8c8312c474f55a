package app.di2;

import functions.CoroutineBlock;
import runtime.LambdaBase;
import runtime.ReflectionFactory;
import app.di.lookup.RootScope;
import parameters.ParametersHolder;
import com.belsaro.domain.usecase.search.SearchUseCases;
import intrinsics.Intrinsics;
import providerselection.CalleRenViewModel;

public final class SearchViewModelFactory extends LambdaBase implements CoroutineBlock {
    public static final SearchViewModelFactory INSTANCE = new SearchViewModelFactory();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RootScope rootScope = (RootScope) obj;
        Intrinsics.checkNotNullParameter(rootScope, "$this$viewModel");
        Intrinsics.checkNotNullParameter((ParametersHolder) obj2, "it");
        // SearchUseCases is taken from the default binding; a missing binding fails at resolution
        // time.
        return new CalleRenViewModel((SearchUseCases) rootScope.get(ReflectionFactory.toKotlinClass(SearchUseCases.class), null, null));
    }

    public SearchViewModelFactory() {
        // Arity 2 matches invoke's scope and parameters arguments.
        super(2);
    }
}
