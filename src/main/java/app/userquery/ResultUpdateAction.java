package app.userquery;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import events.Emitter;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.Lambda;

import results.Result;

/**
 * Pushes the value of a successful result to an emitter, passing null for the list argument.
 */
public final class ResultUpdateAction extends Lambda implements Function1 {
    public final Result<JsonObject> result;

    /**
     * Only a Result.Success may be given; invoke casts to it and throws ClassCastException
     * otherwise.
     */
    public ResultUpdateAction(Result<JsonObject> result) {
        super(1);
        this.result = result;
    }

    @Override // callbacks.BroadcastFunction
    public final Object invoke(Object obj) {
        Emitter emitter = (Emitter) obj;
        Intrinsics.checkNotNullParameter(emitter, "it");
        emitter.applyNonReducer(null, ((Result.Success<JsonObject>) this.result).value);
        return Unit.INSTANCE;
    }
}
