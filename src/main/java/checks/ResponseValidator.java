package checks;

import retrofit2.HttpException;
import retrofit2.Response;

/** Checks an HTTP answer before its body is used: an unsuccessful one throws (the flag the caller passes is not read). */
public final class ResponseValidator {
    private ResponseValidator() {
    }

    public static void validate(Response response, boolean flag) {
        if (!response.isSuccessful()) {
            throw new HttpException(response);
        }
    }
}
