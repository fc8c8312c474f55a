// Stand-in (part P4; the help-centre SDK, not served): a call that reads an HTTP answer's JSON body into a
// type with Gson and closes the answer (app/rest/RequestMapper; RequestHelper).
package requests;

import com.google.gson.Gson;

import java.util.concurrent.Callable;

import app.network2.ResponseBodyHolder;
import network.HttpResponse;

public final class ResponseParsers {
    private ResponseParsers() {
    }

    public static <T> Callable<T> parse(HttpResponse response, Class<T> type, Gson gson) {
        return () -> {
            try {
                return gson.fromJson(((ResponseBodyHolder) response.body()).getReader(), type);
            } finally {
                response.close();
            }
        };
    }
}
