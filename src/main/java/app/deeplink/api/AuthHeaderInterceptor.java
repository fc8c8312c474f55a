/*
 * Adds a form-encoded content type, a JSON accept header and an HTTP Basic authorization header to
 * every request in an OkHttp chain. It then passes the rebuilt request on.
 */
package app.deeplink.api;

import android.util.Base64;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthHeaderInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request.Builder newBuilder = chain.request().newBuilder();
        // addHeader appends rather than replaces, so a request that already carries one of these
        // names sends both values.
        newBuilder.addHeader("Content-Type", "application/x-www-form-urlencoded");
        newBuilder.addHeader("Accept", "application/json");
        // Basic auth expects the id and secret joined by a colon, turned into UTF-8 bytes and then
        // Base64-encoded.
        byte[] bytes = "YOUR_CLIENT_ID:YOUR_CLIENT_SECRET".getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        // NO_WRAP keeps the header value on one line.
        newBuilder.addHeader("Authorization", Intrinsics.stringPlus("Basic ", Base64.encodeToString(bytes, Base64.NO_WRAP)));
        return chain.proceed(newBuilder.build());
    }
}
