package app.channel;

import base.Unit;
import callback.CompletionCallback;
import app.chat.channel.ReceiveSBCommand;
import functions.BroadcastFunction;
import internal.LambdaBase;
import network.ApiResponse;
import util.Checks;

/**
 * Event-bus action that hands an error response's exception to a completion callback.
 */
public final class ResponseNotifier extends LambdaBase implements BroadcastFunction {
    public final ApiResponse<ReceiveSBCommand> $response;

    public ResponseNotifier(ApiResponse<? extends ReceiveSBCommand> apiResponse) {
        super(1);
        this.$response = (ApiResponse<ReceiveSBCommand>) apiResponse;
    }

    @Override
    public final Object invoke(Object object) {
        CompletionCallback completionCallback = (CompletionCallback) object;
        Checks.checkNotNull(completionCallback, "it");
        // Only valid for ApiResponse.Error. Posting it with a success response throws
        // ClassCastException here.
        completionCallback.onError(((ApiResponse.Error) this.$response).exception);
        return Unit.INSTANCE;
    }
}
