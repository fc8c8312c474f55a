package app.di2;

import functions.CoroutineBlock;
import app.belsaro.login.AuthFormViewModel;
import app.forms.usecase.TrackingService;
import app.util.AppDefaults;
import runtime.LambdaBase;
import runtime.ReflectionFactory;
import app.di.lookup.RootScope;
import parameters.ParametersHolder;
import intrinsics.Intrinsics;

public final class ListViewModelFactory extends LambdaBase implements CoroutineBlock {
    public static final ListViewModelFactory INSTANCE = new ListViewModelFactory();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RootScope rootScope = (RootScope) obj;
        Intrinsics.checkNotNullParameter(rootScope, "$this$viewModel");
        Intrinsics.checkNotNullParameter((ParametersHolder) obj2, "it");
        // AppDefaults.current() is read when the view model is created, not later.
        return new AuthFormViewModel((TrackingService) rootScope.get(ReflectionFactory.toKotlinClass(TrackingService.class), null, null), AppDefaults.current());
    }

    public ListViewModelFactory() {
        // Arity 2 matches invoke's scope and parameters arguments.
        super(2);
    }
}
