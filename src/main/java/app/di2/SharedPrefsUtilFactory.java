/*
 * Koin definition lambda that builds an InstallIdProvider from three arguments: the Android
 * Context registered with Koin, a null second argument, and a fixed name. The scope, parameters
 * and context are null-checked first.
 */
package app.di2;

import kotlin.jvm.functions.Function2;
import android.content.Context;
import kotlin.jvm.internal.Lambda;
import org.koin.core.module.Module;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import app.identity.InstallIdProvider;

public final class SharedPrefsUtilFactory extends Lambda implements Function2 {
    public static final SharedPrefsUtilFactory INSTANCE = new SharedPrefsUtilFactory();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope rootScope = (Scope) obj;
        Intrinsics.checkNotNullParameter(rootScope, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) obj2, "it");
        // Koin's androidContext lookup fails when the application was started without an Android
        // context, so this definition needs one registered.
        Context context = ModuleExtKt.androidContext(rootScope);
        Module module = AppModules.networkModule;
        Intrinsics.checkNotNullParameter(context, "context");
        // The fixed name "BELSARO_ID" is the key the provider stores under; changing it loses
        // existing values.
        return new InstallIdProvider(context, null, "BELSARO_ID");
    }

    public SharedPrefsUtilFactory() {
        super(2);
    }
}
