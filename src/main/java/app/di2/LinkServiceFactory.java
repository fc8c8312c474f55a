/*
 * Koin definition lambda that builds a Retrofit client for LinkService on the OkHttpClient
 * resolved for this call, with Gson conversion. Its only difference from the AppService
 * construction is the base URL, which has "/v1" stripped before use.
 */
package app.di2;

import builders.BuildersKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.module.Module;
import com.belsaro.data.network.services.LinkService;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;
import kotlin.text.StringsKt;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class LinkServiceFactory extends Lambda implements Function2 {
    public static final LinkServiceFactory INSTANCE = new LinkServiceFactory();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        OkHttpClient okHttpClient = (OkHttpClient) BuildersKt.resolveFactory((Scope) obj, "$this$single", (ParametersHolder) obj2, OkHttpClient.class);
        Module module = AppModules.networkModule;
        Intrinsics.checkNotNullParameter(okHttpClient, "httpClient");
        // Worked case: a base URL ending "/api/v1/" becomes one ending "/api/", which keeps the
        // trailing slash Retrofit requires. A URL with no "/v1" passes through unchanged.
        Retrofit.Builder builder = new Retrofit.Builder();
        // Every "/v1" in the URL is removed, and the match is case-sensitive. For example, "/v1/x"
        // becomes "/x".
        builder.baseUrl(StringsKt.replace(AppModules.getBaseUrl(), "/v1", "", false));
        GsonConverterFactory converterFactory = GsonConverterFactory.create();
        builder.addConverterFactory(converterFactory);
        builder.client(okHttpClient);
        Retrofit retrofit = builder.build();
        // Each invocation builds a new Retrofit instance and proxy, and nothing is cached here.
        Object service = retrofit.create(LinkService.class);
        Intrinsics.checkNotNullExpressionValue(service, "Builder()\n        .baseU\u2026(LinkService::class.java)");
        return (LinkService) service;
    }

    public LinkServiceFactory() {
        super(2);
    }
}
