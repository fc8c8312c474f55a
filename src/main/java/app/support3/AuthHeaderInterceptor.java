/*
 * Adds identifying and authorization headers to each outgoing OkHttp request. Each intercept call
 * copies the request and appends a mobile user-agent header and a fixed client-name header. When
 * the session store holds a token, it also adds a Bearer header, then passes the rebuilt request
 * down the chain. The token is read from the store on every call, so a change in the store applies
 * to the next request.
 */
package app.support3;

import app.driver.SessionStore;
import kotlin.jvm.internal.Intrinsics;

import com.welvolin.authentication.network.UserAgent;
import com.welvolin.usermanager.AccessToken;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthHeaderInterceptor implements Interceptor {

    public final SessionStore session;

    public AuthHeaderInterceptor(SessionStore sessionStore) {
        this.session = sessionStore;
    }


    @Override
    public final Response intercept(Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request originalRequest = chain.request();
        Request.Builder builder = originalRequest.newBuilder();

        UserAgent.Companion companion = UserAgent.Companion;
        // Throws NullPointerException before any header is added if UserAgent has no instance.
        Objects.requireNonNull(companion.getInstance());

        // addHeader appends rather than replaces, so a header of the same name already on the
        // request is kept alongside this one.
        builder.addHeader("X-Mobile-User-Agent",
                companion.getInstance().buildUserAgent());
        builder.addHeader("x-client-name", "Android-Driver-App");

        AccessToken accessToken = this.session.accessToken;
        // Only the ID token of the stored AccessToken is sent. With no token, or a token without
        // an ID token, the request goes out with no Authorization header.
        String authToken = accessToken != null ? accessToken.getIdToken() : null;

        if (authToken != null) {
            builder.addHeader("Authorization", Intrinsics.stringPlus("Bearer ",
                    authToken));
        }
        Request request = builder.build();
        return chain.proceed(request);
    }
}
