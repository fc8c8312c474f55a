/*
 * Carries a socket ApiResult and, when invoked with a CompletionCallback, hands the Failure's
 * exception to onError. It behaves the same as ResponseDispatcher.
 */
package app.channel;

import kotlin.Unit;
import callback.CompletionCallback;
import app.chat.channel.ReceiveSBCommand;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import results.ApiResult;
import kotlin.jvm.internal.Intrinsics;

public final class ResponseNotifier extends Lambda implements Function1 {
    public final ApiResult<ReceiveSBCommand> $response;

    public ResponseNotifier(ApiResult<? extends ReceiveSBCommand> apiResponse) {
        super(1);
        // This unchecked cast only drops the wildcard from the type, and no runtime check happens.
        this.$response = (ApiResult<ReceiveSBCommand>) apiResponse;
    }

    @Override
    public final Object invoke(Object object) {
        CompletionCallback completionCallback = (CompletionCallback) object;
        Intrinsics.checkNotNull(completionCallback, "it");
        // Only valid for ApiResult.Failure. Posting it with a success response throws
        // ClassCastException here.
        completionCallback.onError(((ApiResult.Failure) this.$response).exception);
        return Unit.INSTANCE;
    }
}
