package httpconfig;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/** Adds the HTTP logging interceptor: full bodies when logging is on, nothing when it is off. */
public final class ClientConfigurator {
    private ClientConfigurator() {
    }

    public static void apply(OkHttpClient.Builder builder, boolean isLoggingEnabled) {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.level(isLoggingEnabled ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        builder.addInterceptor(interceptor);
    }
}
