/*
 * Prepares JSON requests to a community's support REST API. The Builder rebuilds the community URL
 * with the API path appended, and the service adds Accept and Accept-Language headers to each
 * request. Requests start in the primary locale when it differs from the fallback. HttpCallback
 * passes a promise's values and completion on to its own promise. When a 400 response lists a
 * retryable error detail, it switches the whole service to the fallback locale and reissues the
 * request through the client factory.
 */
package app.rest;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import tos.di.Logger2;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.salesforce.android.service.common.http.ResponseException;

import app.types2.TypeRegistry;

import clients.ClientFactory;

import okhttp3.HttpUrl;

import model.ErrorDetail;

import network.NetworkService;

import promise.Promise;
import promise.SettablePromise;

import network.HttpClientProvider;
import network.RequestBuilder;
import requests.RequestFactory;
import requests.RequestHelper;

import app.network2.HttpRequestHolder;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

/**
 * OkHttp3 based HTTP client for accessing remote objects.
 *
 */
public final class HttpService implements NetworkService {

    /**
     * Default logger
     */
    public static final Logger2 logger = TypeRegistry.describe(HttpService.class);

    /**
     * JSON serializer
     */
    public final Gson gson;

    public final ClientFactory clientFactory;

    /**
     * Passed to RequestHelper.buildCall when a request is retried.
     */
    public final HttpClientProvider sessionInfo;

    public final HttpUrl communityUrl;

    /**
     * Supported locales
     */
    public final String fallbackLocale, primaryLocale;

    /**
     * Mutable and shared by every request. Once a retry clears it, every later createRequest uses
     * the fallback locale.
     */
    public boolean preferPrimaryLocale;

    /**
     * Android context
     */
    public final Context context;


    public HttpService(Builder builder) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Dates are read and written as second-precision timestamps with a literal 'T' separator
        // and a literal trailing 'Z'.
        gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        gson = gsonBuilder.create();

        logger.log(1, "Initializing HttpService with community URL {}", new Object[]{builder.baseUrl});
        communityUrl = builder.baseUrl;
        context = builder.context;
        clientFactory = builder.clientFactory;
        primaryLocale = builder.primaryLocale;
        fallbackLocale = builder.fallbackLocale;
        // When the two locales are equal this starts false, so the fallback is used from the start
        // and a retry leaves the header unchanged.
        preferPrimaryLocale = !primaryLocale.equals(fallbackLocale);
        sessionInfo = builder.sessionInfo;
    }

    /**
     * Creates a JSON request builder for the given URL, using the current locale
     *
     * @param url Final endpoint url
     * @return {@link RequestBuilder}
     */
    public final RequestBuilder createRequest(HttpUrl url) {
        // The Accept-Language value follows the current preference, which a retry in HttpCallback
        // can switch to the fallback.
        String locale = preferPrimaryLocale ? primaryLocale : fallbackLocale;

        Map<String,String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        headers.put("Accept-Language", locale);
        return buildRequest(url, headers);
    }

    public final RequestBuilder buildRequest(HttpUrl url, Map<String,String> headers) {
        // Headers are copied in HashMap iteration order, which is unspecified.
        HttpRequestHolder.RequestBuilderHolder holder = new HttpRequestHolder.RequestBuilderHolder();

        holder.builder.url(url);
        for (String key : headers.keySet()) {
            String value = headers.get(key);
            holder.addHeader(key, value);
        }
        return holder;
    }

    public final boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and the lack of an active network both count as offline.
        NetworkInfo networkInfo = cm == null ? null : cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static final class Builder {

        /**
         * Instance of {@link HttpClientProvider}
         */
        public HttpClientProvider sessionInfo;

        /**
         * Community URL
         */
        public HttpUrl baseUrl;

        /**
         * {@link android.content.Context}
         */
        public final Context context;

        /**
         * Primary and fallback locale
         */
        public final String primaryLocale, fallbackLocale;

        /**
         * Client factories
         */
        public RequestFactory requestFactory;

        public ClientFactory clientFactory;

        /**
         * The community URL is rebuilt part by part: scheme, credentials, host, port, path, query
         * and fragment. The segments services, data, v44.0 and support are then added after any
         * existing path, so a URL ending in '/site' becomes one ending in
         * '/site/services/data/v44.0/support'.
         */
        public Builder(Context context, String communityUrl, String fallbackLocale, String primaryLocale, HttpClientProvider clientProvider) {
            this.context = context;
            HttpUrl.Builder builder = new HttpUrl.Builder();

            HttpUrl url = HttpUrl.parse(communityUrl);

            HttpUrl.Builder newBuilder = new HttpUrl.Builder();
            newBuilder.scheme(url.scheme());
            newBuilder.encodedUsername(url.encodedUsername());
            newBuilder.encodedPassword(url.encodedPassword());
            newBuilder.host(url.host());
            newBuilder.port(url.port());
            for (String path : url.encodedPathSegments()) {
                newBuilder.addEncodedPathSegment(path);
            }
            newBuilder.encodedQuery(url.encodedQuery());
            newBuilder.encodedFragment(url.encodedFragment());
            // addPathSegments splits on '/', so 'services' and 'data' are added as two segments.
            newBuilder.addPathSegments("services/data");
            newBuilder.addPathSegment("v44.0");
            newBuilder.addPathSegment("support");
            this.baseUrl = newBuilder.build();
            this.fallbackLocale = fallbackLocale;
            this.primaryLocale = primaryLocale;
            this.sessionInfo = clientProvider;
        }
    }

    /**
     * Forwards promise results; on a 400 response carrying a retryable error detail,
     * repeats the request with the fallback locale
     */
    public final class HttpCallback<T> implements Promise.ValueListener<T>, Promise.ErrorListener, Promise.ResolveListener {

        /**
         * The promise handed back to the caller. Values, completion and failures from the first
         * attempt are forwarded here, and so is a retry's outcome.
         */
        public final SettablePromise<T> result;

        public final Class<T> type;

        /**
         * Kept so a retry can rebuild the same request with the fallback locale.
         */
        public final HttpUrl url;

        public HttpCallback(HttpUrl url, Class<T> type) {
            result = new SettablePromise<T>();
            this.url = url;
            this.type = type;
        }

        @Override
        public void onResolved(Promise<?> commit) {
            result.complete();
        }

        @Override
        public void onValue(Promise<?> commit, T response) {
            result.resolve(response);
        }

        @Override
        public void onFailed(Throwable t) {
            boolean retry = false;
            // Only a ResponseException carries the status code and body needed to decide on a
            // retry. Any other error fails result directly.
            if (t instanceof ResponseException) {
                ResponseException e = (ResponseException) t;
                int code = e.a;
                String content = e.b;
                // A retry needs all of the following: status 400, a body that parses as a JSON
                // array of ErrorDetail, and at least one detail that reports itself retryable. A
                // body that is not valid JSON, or an empty body, which Gson parses to null, passes
                // the original error on instead.
                if (code == HttpURLConnection.HTTP_BAD_REQUEST && content != null) {
                    ErrorDetail[] errorDetails = null;
                    try {
                        errorDetails = gson.fromJson(content, ErrorDetail[].class);
                    } catch (JsonSyntaxException ignored) {
                    }
                    if (errorDetails != null) {
                        for (ErrorDetail errorDetail : errorDetails) {
                            if (errorDetail.isRetryable()) {
                                retry = true;
                                break;
                            }
                        }
                    }
                }
            }
            if (retry) {
                // Cleared before createRequest so the rebuilt request carries the fallback locale.
                // The change stays in place for every later request on this service.
                preferPrimaryLocale = false;

                HttpRequestHolder.RequestBuilderHolder requestBuilderHolder = (HttpRequestHolder.RequestBuilderHolder) createRequest(url);

                // The request is rebuilt from the stored url and sent through the client factory.
                // result is then subscribed to the new call's promise instead of being failed
                // here.
                HttpRequestHolder request = new HttpRequestHolder(requestBuilderHolder);

                ((SettablePromise) clientFactory
                    .create(RequestHelper.buildCall(sessionInfo, request, type, gson)))
                    .subscribeTo(result);
            } else {
                result.fail(t);
            }
        }
    }

}
