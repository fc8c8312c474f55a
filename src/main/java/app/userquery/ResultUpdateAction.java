package app.userquery;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import callback.QueryCallback;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.Lambda;

import results.ApiResult;

/**
 * Hands a failed result's error to the query's callback, passing null for the list argument.
 */
public final class ResultUpdateAction extends Lambda implements Function1 {
    public final ApiResult<JsonObject> result;

    /**
     * Only an ApiResult.Failure may be given; invoke casts to it and throws ClassCastException
     * otherwise.
     */
    public ResultUpdateAction(ApiResult<JsonObject> result) {
        super(1);
        this.result = result;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        QueryCallback callback = (QueryCallback) obj;
        Intrinsics.checkNotNullParameter(callback, "it");
        callback.onResult(null, ((ApiResult.Failure) this.result).exception);
        return Unit.INSTANCE;
    }
}
