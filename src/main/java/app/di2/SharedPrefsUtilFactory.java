package app.di2;

import functions.CoroutineBlock;
import android.content.Context;
import runtime.LambdaBase;
import modules.Module;
import contexts.ResultKt;
import parameters.ParametersHolder;
import app.di.lookup.RootScope;
import intrinsics.Intrinsics;
import app.identity.InstallIdProvider;

public final class SharedPrefsUtilFactory extends LambdaBase implements CoroutineBlock {
    public static final SharedPrefsUtilFactory INSTANCE = new SharedPrefsUtilFactory();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RootScope rootScope = (RootScope) obj;
        Intrinsics.checkNotNullParameter(rootScope, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) obj2, "it");
        Context context = ResultKt.getContext(rootScope);
        Module module = AppModules.networkModule;
        Intrinsics.checkNotNullParameter(context, "context");
        // The fixed name "BELSARO_ID" is the key the provider stores under; changing it loses
        // existing values.
        return new InstallIdProvider(context, null, "BELSARO_ID");
    }

    public SharedPrefsUtilFactory() {
        // Arity 2 matches invoke's scope and parameters arguments.
        super(2);
    }
}
