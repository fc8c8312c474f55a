/*
 * Builds the shared OkHttpClient when Koin resolves the single definition. It gets the SessionInfo
 * from the scope, wires it into a session-headers interceptor, and sets 30-second connect and read
 * timeouts.
 */
package app.di2;

import app.belsaro.api.SessionInfo;

import com.belsaro.data.network.interceptors.ErrorRetryInterceptor;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import builders.BuildersKt;

/**
 * Single definition of the HTTP client every link API service shares: session headers on each
 * request and the SDK's retry of failed calls.
 */
public final class OkHttpClientDefinition extends Lambda implements Function2 {
    public static final OkHttpClientDefinition INSTANCE = new OkHttpClientDefinition();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SessionInfo sessionInfo = (SessionInfo) BuildersKt.resolveFactory((Scope) obj, "$this$single", (ParametersHolder) obj2, SessionInfo.class);
        // Application interceptors run in the order added, so requests retried by
        // ErrorRetryInterceptor already carry the session headers.
        return new OkHttpClient.Builder()
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .addInterceptor(new SessionHeadersInterceptor(sessionInfo))
                .addInterceptor(new ErrorRetryInterceptor())
                .build();
    }

    public OkHttpClientDefinition() {
        // Arity 2: Koin calls it with the scope and the parameters.
        super(2);
    }
}
