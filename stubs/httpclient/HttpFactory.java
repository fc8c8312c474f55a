// Stand-in for the support-chat SDK (not served): makes the chat's HTTP client (OkHttp with the
// session interceptor) and its JSON reader, for the server pod.
package httpclient;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class HttpFactory {
    public final OkHttpClient client;
    public final Gson gson;
    public final String serverPod;

    HttpFactory(Builder builder) {
        OkHttpClient.Builder http = new OkHttpClient.Builder()
                .connectTimeout(builder.clientSettings.connectTimeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(builder.clientSettings.readTimeoutSeconds, TimeUnit.SECONDS);
        for (Interceptor interceptor : builder.interceptors) {
            http.addInterceptor(interceptor);
        }
        this.client = http.build();
        this.gson = builder.gsonBuilder.create();
        this.serverPod = builder.serverPod;
    }

    public static final class Builder {
        public GsonBuilder gsonBuilder = new GsonBuilder();
        public String serverPod;
        public ClientSettings clientSettings = new ClientSettings();
        public Interceptor[] interceptors = new Interceptor[0];

        public HttpFactory build() {
            return new HttpFactory(this);
        }
    }
}
