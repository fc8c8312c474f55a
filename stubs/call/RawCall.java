// Stand-in (part P4; the help-centre SDK's calls, not served): a call that sends a request with the session's
// HTTP client and gives the answer itself, unread; an answer outside 2xx fails with ResponseException (code
// and body); requests.RequestHelper's JSON call reads its answer (app/article/ArticleListRequest).
package call;

import com.salesforce.android.service.common.http.ResponseException;

import java.util.concurrent.Callable;

import app.network2.HttpClientHolder;
import app.network2.HttpRequestHolder;
import app.network2.HttpResponseHolder;
import network.HttpClientProvider;
import network.HttpResponse;
import okhttp3.Response;

public final class RawCall {
    private RawCall() {
    }

    public static Callable<HttpResponse> create(HttpClientProvider clientProvider, HttpRequestHolder request) {
        return () -> {
            Response response = ((HttpClientHolder) clientProvider).client.newCall(request.request).execute();
            if (!response.isSuccessful()) {
                try {
                    throw new ResponseException(response.code(), response.body() == null ? null : response.body().string());
                } finally {
                    response.close();
                }
            }
            return new HttpResponseHolder(response);
        };
    }
}
