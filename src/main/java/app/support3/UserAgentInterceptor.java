/*
 * Adds the mobile user-agent header to each outgoing OkHttp request and passes the rebuilt copy
 * down the chain. Unlike AuthHeaderInterceptor, it adds no client-name or authorization headers.
 */
package app.support3;

import kotlin.jvm.internal.Intrinsics;

import com.welvolin.authentication.network.UserAgent;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class UserAgentInterceptor implements Interceptor {
    @Override
    public final Response intercept(Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");

        Request.Builder builder = chain.request().newBuilder();

        UserAgent.Companion companion = UserAgent.Companion;
        // Throws NullPointerException before the header is added if UserAgent has no instance.
        Objects.requireNonNull(companion.getInstance());

        builder.addHeader("X-Mobile-User-Agent",
                companion.getInstance().buildUserAgent());

        return chain.proceed(builder.build());
    }
}
