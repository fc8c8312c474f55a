package errormapping;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import io.reactivex.functions.Function;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;
import verifmodel.ResponseVerifCodeRequest;

/**
 * Turns a failed verification-code request into the response the server wrote in its error body,
 * so that callers read the error from the response rather than from a failed Single.
 */
public final class ErrorResponseMappers implements Function<Throwable, ResponseVerifCodeRequest> {
    public static final ErrorResponseMappers REQUEST_CODE_ERROR = new ErrorResponseMappers();

    @Override
    public ResponseVerifCodeRequest apply(Throwable error) {
        String body = null;
        if (error instanceof HttpException) {
            Response<?> response = ((HttpException) error).response();
            ResponseBody errorBody = response == null ? null : response.errorBody();
            if (errorBody != null) {
                try {
                    body = errorBody.string();
                } catch (java.io.IOException e) {
                    body = null;
                }
            }
        }
        ResponseVerifCodeRequest parsed;
        try {
            parsed = new Gson().fromJson(body == null ? "" : body, ResponseVerifCodeRequest.class);
        } catch (JsonParseException e) {
            parsed = null;
        }
        // An empty, missing or unparsable body gives null: the request then fails with the original error.
        if (parsed == null) {
            throw new IllegalStateException("no error body", error);
        }
        return parsed;
    }
}
