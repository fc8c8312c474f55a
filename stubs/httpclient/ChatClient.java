// Stand-in for the support-chat SDK (not served): the chat's REST client: one call per session
// operation against the server pod (the address goes through ServerSettings), JSON in and out.
package httpclient;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanletor.coremodule.core.ServerSettings;

import interceptors.SessionInterceptor;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class ChatClient {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    public final Context context;
    public final HttpFactory httpFactory;
    public SessionInterceptor interceptor;

    ChatClient(Builder builder) {
        this.context = builder.context;
        this.httpFactory = builder.httpFactory;
    }

    public void register(SessionInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    public String url(String operation) {
        return ServerSettings.url("https://" + httpFactory.serverPod + "/chat/rest/" + operation);
    }

    /** GET of a session operation; null for an empty answer (204). */
    public JsonObject get(String operation) throws IOException {
        return call(new Request.Builder().url(url(operation)).get().build());
    }

    public JsonObject post(String operation, JsonObject body) throws IOException {
        return call(new Request.Builder().url(url(operation))
                .post(RequestBody.create(JSON, httpFactory.gson.toJson(body))).build());
    }

    /** Sends a request made elsewhere (such as the chat end) and reads its JSON answer. */
    public JsonObject call(Request request) throws IOException {
        try (Response response = httpFactory.client.newCall(request).execute()) {
            String text = response.body() == null ? "" : response.body().string();
            if (!response.isSuccessful()) {
                throw new ChatHttpException(response.code(), text);
            }
            if (text.isEmpty() || !text.trim().startsWith("{")) {
                return null;
            }
            JsonElement json = JsonParser.parseString(text);
            return json.getAsJsonObject();
        }
    }

    /** A chat request the server answered with an error status. */
    public static final class ChatHttpException extends IOException {
        public final int code;

        public ChatHttpException(int code, String message) {
            super(code + " " + message);
            this.code = code;
        }
    }

    public static final class Builder {
        public Context context;
        public HttpFactory httpFactory;

        public ChatClient build() {
            return new ChatClient(this);
        }
    }
}
