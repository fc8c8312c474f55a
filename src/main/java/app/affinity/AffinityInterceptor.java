/*
 * OkHttp interceptor that replaces a mismatched affinity header on outgoing requests with the
 * current session's token. Of the listener callbacks, only setSession does anything: it stores the
 * session that intercept reads on every request. Until a session is set, requests pass through
 * unchanged.
 */
package app.affinity;

import app.connection2.ConnectionPhase;
import tos.di.Logger2;
import app.session.AffinityListener;
import app.session.AffinitySession;
import app.types2.TypeRegistry;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

final public class AffinityInterceptor implements Interceptor, AffinityListener {
    public AffinitySession session;
    public static final Logger2 LOGGER = TypeRegistry.describe(AffinityInterceptor.class);

    @Override
    public final void onError(Throwable throwable) {
    }

    @Override
    public final void onPhaseChanged(ConnectionPhase oldPhase, ConnectionPhase newPhase) {
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        String affinity = chain.request().header("x-rendavan-affinity");
        Request.Builder newRequest = chain.request().newBuilder();
        // The header is replaced only when it is present, a session exists and the value differs
        // from the session token. The literal text "null" is left as sent.
        if (affinity != null && session != null && !affinity.equals(session.token) && !affinity.equals("null")) {
            LOGGER.log(1, "Affinity token {} is invalid. Sending {} instead to {}",
                    new Object[]{affinity, session.token, chain.request().url()});
            // header() on the builder replaces any existing value rather than adding a second one.
            newRequest.header("x-rendavan-affinity", session.token);
        }
        return chain.proceed(newRequest.build());
    }

    @Override
    public final void setSession(AffinitySession session) {
        this.session = session;
    }
}
