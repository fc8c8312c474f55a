// Stand-in (part P4; the help-centre SDK, not served): a call that sends a request with the session's
// HTTP client (call.RawCall) and reads the JSON answer into a type; an answer outside 2xx fails with
// ResponseException (code and body), which app/rest/HttpService reads.
package requests;

import com.google.gson.Gson;

import java.util.concurrent.Callable;

import app.network2.HttpRequestHolder;
import call.RawCall;
import network.HttpClientProvider;
import network.HttpResponse;

public final class RequestHelper {
    private RequestHelper() {
    }

    public static <T> Callable<T> buildCall(HttpClientProvider clientProvider, HttpRequestHolder request, Class<T> type, Gson gson) {
        Callable<HttpResponse> call = RawCall.create(clientProvider, request);
        return () -> ResponseParsers.parse(call.call(), type, gson).call();
    }
}
