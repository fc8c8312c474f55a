/*
 * When invoked, delivers the exception from a failed ApiResult to a CompletionCallback.
 * ChannelListResponseHandler creates it only in its Failure branch, which is what keeps the cast
 * in invoke valid.
 */
package app.channel;

import kotlin.Unit;
import callback.CompletionCallback;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.google.gson.JsonObject;
import results.ApiResult;
import kotlin.jvm.internal.Intrinsics;

public final class FailureDispatcher extends Lambda implements Function1 {
    /**
     * Stored as the general ApiResult and narrowed only at invoke time, so construction accepts
     * any result.
     */
    public final ApiResult<JsonObject> $response;

    public FailureDispatcher(ApiResult<JsonObject> apiResponse) {
        super(1);
        this.$response = apiResponse;
    }

    @Override
    public final Object invoke(Object object) {
        CompletionCallback completionCallback = (CompletionCallback) object;
        Intrinsics.checkNotNull(completionCallback, "it");
        // Must only be posted for ApiResult.Failure. A success response throws ClassCastException
        // at this cast.
        completionCallback.onError(((ApiResult.Failure) this.$response).exception);
        return Unit.INSTANCE;
    }
}
