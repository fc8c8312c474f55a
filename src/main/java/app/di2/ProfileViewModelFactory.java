package app.di2;

import functions.CoroutineBlock;
import app.belsaro.api.Api;
import runtime.LambdaBase;
import runtime.ReflectionFactory;
import app.di.lookup.RootScope;
import parameters.ParametersHolder;
import intrinsics.Intrinsics;
import profile.ResultCompleter;

public final class ProfileViewModelFactory extends LambdaBase implements CoroutineBlock {
    public static final ProfileViewModelFactory INSTANCE = new ProfileViewModelFactory();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RootScope rootScope = (RootScope) obj;
        Intrinsics.checkNotNullParameter(rootScope, "$this$viewModel");
        Intrinsics.checkNotNullParameter((ParametersHolder) obj2, "it");
        // Api is looked up with no qualifier and no parameters, so the default binding is used.
        return new ResultCompleter((Api) rootScope.get(ReflectionFactory.toKotlinClass(Api.class), null, null));
    }

    public ProfileViewModelFactory() {
        // Arity 2 matches invoke's scope and parameters arguments.
        super(2);
    }
}
