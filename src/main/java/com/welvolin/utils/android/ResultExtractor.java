package com.welvolin.utils.android;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless mapper, shared as INSTANCE, that takes each FullResult's Result for
 * ActivityResultDispatcher.
 */
public final class ResultExtractor implements Function {
    public static final ResultExtractor INSTANCE = new ResultExtractor();

    @Override
    public final Object apply(Object value) {
        FullResult it = (FullResult) value;
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getResult();
    }
}
