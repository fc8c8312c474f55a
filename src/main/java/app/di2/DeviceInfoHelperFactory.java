/*
 * Koin definition lambda that wraps the Android Context registered with Koin in a new
 * AppContextHolder. The scope, parameters and context are each checked for null first.
 */
package app.di2;

import kotlin.jvm.functions.Function2;
import android.content.Context;
import app.sentry.AppContextHolder;
import kotlin.jvm.internal.Lambda;
import org.koin.core.module.Module;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceInfoHelperFactory extends Lambda implements Function2 {
    public static final DeviceInfoHelperFactory INSTANCE = new DeviceInfoHelperFactory();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope rootScope = (Scope) obj;
        Intrinsics.checkNotNullParameter(rootScope, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) obj2, "it");
        // Koin's androidContext lookup fails if the application was started without an Android
        // context.
        Context context = ModuleExtKt.androidContext(rootScope);
        Module module = AppModules.networkModule;
        Intrinsics.checkNotNullParameter(context, "context");
        return new AppContextHolder(context);
    }

    /**
     * Arity 2 covers the scope and the parameters holder.
     */
    public DeviceInfoHelperFactory() {
        super(2);
    }
}
