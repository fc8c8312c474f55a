// Stand-in seam for the payment service (Stripe), which can't be had: see the class comment below.
package payment;

import android.content.Context;

import com.lanletor.coremodule.core.ServerSettings;
import com.stripe.android.ApiRequest;
import com.stripe.android.ApiRequestExecutor;
import com.stripe.android.FileUploadRequest;
import com.stripe.android.Logger;
import com.stripe.android.Stripe;
import com.stripe.android.AnalyticsDataFactory;
import com.stripe.android.AnalyticsRequest;
import com.stripe.android.AnalyticsRequestExecutor;
import com.stripe.android.PaymentAuthConfig;
import com.stripe.android.StripeApiRepository;
import com.stripe.android.stripe3ds2.service.StripeThreeDs2ServiceImpl;
import com.stripe.android.stripe3ds2.transaction.MessageVersionRegistry;
import com.stripe.android.StripePaymentController;
import com.stripe.android.StripeRequest;
import com.stripe.android.StripeResponse;
import com.stripe.android.exception.APIConnectionException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

import kotlinx.coroutines.Dispatchers;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Stand-in seam for the payment service (Stripe), which can't be had: the served payment SDK
 * (stripe-android 16.0.0) built with a request executor that sends its calls to the URL
 * ServerSettings makes of the SDK's own (https://api.stripe.com/v1/tokens and the like), so that
 * the SDK reaches the stand-in card-token endpoint (standin.server.PaymentTokens). The key is a
 * test-mode placeholder; the stand-in ignores it and charges nothing.
 */
public final class StripeSdk {
    public static final String PUBLISHABLE_KEY = "pk_test_standin";

    private StripeSdk() {
    }

    /** The SDK client on the given context. */
    public static Stripe create(Context context) {
        ServerRequestExecutor executor = new ServerRequestExecutor(new OkHttpClient());
        StripeApiRepository repository = new StripeApiRepository(context, PUBLISHABLE_KEY, null, Logger.Companion.noop$stripe_release(),
                executor, executor);
        MessageVersionRegistry versions = new MessageVersionRegistry();
        StripePaymentController controller = new StripePaymentController(context, PUBLISHABLE_KEY, repository, false, versions,
                PaymentAuthConfig.get(), new StripeThreeDs2ServiceImpl(context), executor, new AnalyticsDataFactory(context, PUBLISHABLE_KEY),
                new StripePaymentController.ChallengeProgressActivityStarter.Default(), Dispatchers.getIO(), context.getResources());
        return new Stripe(repository, controller, PUBLISHABLE_KEY, null);
    }

    /**
     * Sends each SDK request over OkHttp to the server ServerSettings names, answering with its
     * reply; the SDK's analytics events go the same way, in the background, their answers unread.
     */
    static final class ServerRequestExecutor implements ApiRequestExecutor, AnalyticsRequestExecutor {
        private final OkHttpClient client;

        ServerRequestExecutor(OkHttpClient client) {
            this.client = client;
        }

        @Override
        public StripeResponse execute(ApiRequest request) throws APIConnectionException {
            return send(request);
        }

        @Override
        public StripeResponse execute(FileUploadRequest request) throws APIConnectionException {
            return send(request);
        }

        @Override
        public void executeAsync(AnalyticsRequest request) {
            new Thread(() -> {
                try {
                    send(request);
                } catch (APIConnectionException e) {
                    // An analytics event that does not get through is dropped, as the SDK drops it.
                }
            }).start();
        }

        private StripeResponse send(StripeRequest request) throws APIConnectionException {
            try {
                Request.Builder builder = new Request.Builder().url(ServerSettings.url(request.getUrl$stripe_release()));
                for (Map.Entry<String, String> header : request.getHeaders$stripe_release().entrySet()) {
                    builder.header(header.getKey(), header.getValue());
                }
                if (request.getMethod() == StripeRequest.Method.POST) {
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    request.writeBody$stripe_release(body);
                    builder.post(RequestBody.create(MediaType.parse(request.getContentType$stripe_release()), body.toByteArray()));
                } else if (request.getMethod() == StripeRequest.Method.DELETE) {
                    builder.delete();
                }
                try (Response response = client.newCall(builder.build()).execute()) {
                    return new StripeResponse(response.code(), response.body() == null ? null : response.body().string(),
                            response.headers().toMultimap());
                }
            } catch (IOException | com.stripe.android.exception.InvalidRequestException e) {
                throw new APIConnectionException("IOException during API request to Stripe (" + request.getBaseUrl() + "): " + e.getMessage(), e);
            }
        }
    }
}
