/*
 * Connects an OkHttp asynchronous call to an RxJava Single of the response body text. Both
 * callbacks complete the Single with success, so a failed request or an unusable body reaches
 * subscribers as an empty string, not an error.
 */
package app.deeplink.api;

import io.reactivex.SingleEmitter;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ClickIdResponseCallback implements Callback {
    /**
     * Receives either the body text or "" from whichever OkHttp callback runs.
     */
    public final SingleEmitter<String> $emitter;

    public ClickIdResponseCallback(SingleEmitter<String> singleEmitter) {
        this.$emitter = singleEmitter;
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        ResponseBody body = response.body();
        String str = null;
        if (body != null) {
            // string() reads the remaining body into one decoded string and closes it, so the body
            // cannot be read a second time.
            str = body.string();
        }
        // Only a non-null, non-blank body is emitted as is. Other bodies emit "", as a failure does.
        if (str != null && !StringsKt.isBlank(str)) {
            this.$emitter.onSuccess(str);
        } else {
            this.$emitter.onSuccess("");
        }
    }

    @Override
    public final void onFailure(Call call, IOException exception) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(exception, "e");
        this.$emitter.onSuccess("");
    }
}
