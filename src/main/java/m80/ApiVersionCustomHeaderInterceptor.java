package m80;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Stand-in for the chat SDK's (not served) interceptor that its HTTP clients share (the SDK's own
 * version headers); those headers are not rebuilt, so requests pass through unchanged. The chat
 * API call (c70.ApiCall) sets the headers the server reads.
 */
public final class ApiVersionCustomHeaderInterceptor implements Interceptor {
    public static final ApiVersionCustomHeaderInterceptor INSTANCE = new ApiVersionCustomHeaderInterceptor();

    private ApiVersionCustomHeaderInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
