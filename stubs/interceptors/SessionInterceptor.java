// Stand-in for the support-chat SDK (not served): adds the session's key, affinity token,
// API version and request sequence to each chat request once a session exists.
package interceptors;

import httpclient.SessionInfo;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class SessionInterceptor implements Interceptor {
    public volatile SessionInfo session;
    public final AtomicInteger sequence = new AtomicInteger();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder request = chain.request().newBuilder().header("x-rendavan-api-version", "43");
        SessionInfo info = session;
        if (info != null) {
            request.header("x-rendavan-session-key", info.sessionKey)
                    .header("x-rendavan-affinity", info.affinityToken)
                    .header("x-rendavan-sequence", Integer.toString(sequence.incrementAndGet()));
        }
        return chain.proceed(request.build());
    }
}
