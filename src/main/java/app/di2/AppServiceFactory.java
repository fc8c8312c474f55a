/*
 * Koin definition lambda that builds a Retrofit client on the OkHttpClient resolved for this call
 * and returns the generated AppService implementation. The base URL from AppModules.getBaseUrl is
 * used unchanged, and request and response bodies go through Gson.
 */
package app.di2;

import builders.BuildersKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.module.Module;
import com.belsaro.data.network.services.AppService;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AppServiceFactory extends Lambda implements Function2 {
    public static final AppServiceFactory INSTANCE = new AppServiceFactory();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        OkHttpClient okHttpClient = (OkHttpClient) BuildersKt.resolveFactory((Scope) obj, "$this$single", (ParametersHolder) obj2, OkHttpClient.class);
        Module module = AppModules.networkModule;
        Intrinsics.checkNotNullParameter(okHttpClient, "httpClient");
        Retrofit.Builder builder = new Retrofit.Builder();
        // Retrofit rejects a base URL whose path does not end in "/", so getBaseUrl must supply
        // one that does.
        builder.baseUrl(AppModules.getBaseUrl());
        GsonConverterFactory converterFactory = GsonConverterFactory.create();
        builder.addConverterFactory(converterFactory);
        builder.client(okHttpClient);
        Retrofit retrofit = builder.build();
        // create returns a dynamic proxy, and each invocation of this lambda builds a fresh
        // Retrofit and proxy.
        Object service = retrofit.create(AppService.class);
        Intrinsics.checkNotNullExpressionValue(service, "Builder()\n        .baseU\u2026e(AppService::class.java)");
        return (AppService) service;
    }

    public AppServiceFactory() {
        super(2);
    }
}
