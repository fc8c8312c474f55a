// Stand-in (part P4; the help-centre SDK, not served): a call that sends a request with the session's
// HTTP client and reads the JSON answer into a type; an answer outside 2xx fails with ResponseException
// (code and body), which app/rest/HttpService reads.
package requests;

import com.google.gson.Gson;
import com.salesforce.android.service.common.http.ResponseException;

import java.util.concurrent.Callable;

import app.network2.HttpClientHolder;
import app.network2.HttpRequestHolder;
import app.network2.HttpResponseHolder;
import network.HttpClientProvider;
import okhttp3.Response;

public final class RequestHelper {
    private RequestHelper() {
    }

    public static <T> Callable<T> buildCall(HttpClientProvider clientProvider, HttpRequestHolder request, Class<T> type, Gson gson) {
        return () -> {
            Response response = ((HttpClientHolder) clientProvider).client.newCall(request.request).execute();
            if (!response.isSuccessful()) {
                try {
                    throw new ResponseException(response.code(), response.body() == null ? null : response.body().string());
                } finally {
                    response.close();
                }
            }
            return ResponseParsers.parse(new HttpResponseHolder(response), type, gson).call();
        };
    }
}
