package app.channel;

import base.Unit;
import callback.CompletionCallback;
import functions.BroadcastFunction;
import internal.LambdaBase;
import json2.JsonObject;
import network.ApiResponse;
import util.Checks;

/**
 * Event-bus action that forwards a failed response's exception to a completion callback.
 */
public final class FailureDispatcher extends LambdaBase implements BroadcastFunction {
    public final ApiResponse<JsonObject> $response;

    public FailureDispatcher(ApiResponse<JsonObject> apiResponse) {
        super(1);
        this.$response = apiResponse;
    }

    @Override
    public final Object invoke(Object object) {
        CompletionCallback completionCallback = (CompletionCallback) object;
        Checks.checkNotNull(completionCallback, "it");
        // Must only be posted for ApiResponse.Error. A success response throws ClassCastException
        // at this cast.
        completionCallback.onError(((ApiResponse.Error) this.$response).exception);
        return Unit.INSTANCE;
    }
}
