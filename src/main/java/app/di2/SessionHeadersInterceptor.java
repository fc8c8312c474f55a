/*
 * OkHttp interceptor that copies each request, adds three SDK headers taken from the held
 * SessionInfo, and passes the copy on down the chain.
 */
package app.di2;

import app.belsaro.api.SessionInfo;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class SessionHeadersInterceptor implements Interceptor {
    public final SessionInfo sessionInfo;

    public SessionHeadersInterceptor(SessionInfo sessionInfo) {
        this.sessionInfo = sessionInfo;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        // addHeader appends, so any existing header of the same name stays. A null field value
        // makes OkHttp throw for that header.
        Request.Builder builder = request.newBuilder().addHeader("Belsaro-Sdk-Session-Id", this.sessionInfo.sessionId).addHeader("Belsaro-Features", this.sessionInfo.features).addHeader("Belsaro-Sdk", this.sessionInfo.sdk);
        Request newRequest = builder.build();

        return chain.proceed(newRequest);
    }
}
