package c70;

import java.io.IOException;
import java.util.Map;

import app.context2.SyncContext;
import app.log2.Logger2;
import app.stat.StatCollector;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.exception.SendbirdNetworkException;
import com.sendbird.android.internal.network.commands.ApiRequest;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for the chat SDK's (not served) call of one request to the chat API: builds the HTTP
 * request on the API host with the session key (when the request needs one) and the request's own
 * headers, runs it on the profile's client and reads the answer as JSON. An error answer
 * ({"error": true, "message", "code"}) or a failed call throws the SDK's exception.
 */
public final class ApiCall {
    public final ApiRequest request;
    public final SyncContext context;
    public final OkHttpClient client;
    public final String baseUrl;
    public final Map<String, String> customHeader;
    public final boolean sessionKeyRequired;
    public final String sessionKey;
    public final StatCollector statCollector;
    private volatile Call call;

    public ApiCall(ApiRequest request, SyncContext context, OkHttpClient client, String baseUrl, Map<String, String> customHeader,
               boolean sessionKeyRequired, String sessionKey, StatCollector statCollector) {
        this.request = request;
        this.context = context;
        this.client = client;
        this.baseUrl = baseUrl;
        this.customHeader = customHeader;
        this.sessionKeyRequired = sessionKeyRequired;
        this.sessionKey = sessionKey;
        this.statCollector = statCollector;
    }

    /** A request builder for the path (with its query) on the API host, with the headers set. */
    public Request.Builder requestBuilder(String pathWithQuery) {
        String base = baseUrl.endsWith("/") ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl;
        Request.Builder builder = new Request.Builder().url(base + pathWithQuery)
                .header("Accept", "application/json")
                .header("Request-Sent-Timestamp", String.valueOf(System.currentTimeMillis()));
        if (sessionKeyRequired && sessionKey != null) {
            builder.header("Session-Key", sessionKey);
        }
        if (customHeader != null) {
            for (Map.Entry<String, String> entry : customHeader.entrySet()) {
                builder.header(entry.getKey(), entry.getValue());
            }
        }
        return builder;
    }

    /** Runs the request: the answer's JSON, or the server's error (or the failed call) thrown. */
    public JsonElement execute(Request httpRequest) throws SendbirdException {
        Call current = client.newCall(httpRequest);
        call = current;
        try (Response response = current.execute()) {
            ResponseBody body = response.body();
            String text = body == null ? "" : body.string();
            JsonElement json;
            try {
                json = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
            } catch (Exception e) {
                throw new SendbirdException("Malformed answer of " + request.d() + ": " + text, e, 800130);
            }
            if (json.isJsonObject()) {
                JsonObject object = json.getAsJsonObject();
                boolean error = object.has("error") && object.get("error").isJsonPrimitive() && object.get("error").getAsBoolean();
                if (error || !response.isSuccessful()) {
                    String message = object.has("message") ? object.get("message").getAsString() : "Request failed (" + response.code() + ").";
                    int code = object.has("code") ? object.get("code").getAsInt() : SendbirdException.ERR_REQUEST_FAILED;
                    throw new SendbirdException(message, code);
                }
            } else if (!response.isSuccessful()) {
                throw new SendbirdException("Request failed (" + response.code() + ").", SendbirdException.ERR_REQUEST_FAILED);
            }
            return json;
        } catch (IOException e) {
            Logger2.debug("API call failed: " + e);
            throw new SendbirdNetworkException("API call failed: " + e.getMessage(), e);
        } finally {
            call = null;
        }
    }

    /** Drops the call if it is still running (a cancelled upload). */
    public void cancel() {
        Call current = call;
        if (current != null) {
            current.cancel();
        }
    }
}
