package interceptors;

import java.io.IOException;

import app.analytics3.ConstantValue;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends each call of the analytics client (ads2.SegmentApiClient) with its key as the Basic
 * credential, as the key is stored (nothing decodes it).
 */
public final class SegmentInterceptor implements Interceptor {
    public final ads2.SegmentApiClient client;

    public SegmentInterceptor(ads2.SegmentApiClient client) {
        this.client = client;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request().newBuilder()
                .header("Authorization", "Basic " + ((ConstantValue) this.client.primary).value)
                .build();
        return chain.proceed(request);
    }
}
