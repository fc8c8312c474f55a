package com.welvolin.utils.android;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

/**
 * Predicate that lets through only FullResults whose request code equals requestCode; any other
 * object type throws ClassCastException.
 */
public final class RequestCodeFilter implements Predicate {
    public final int requestCode;


    @Override
    public final boolean test(Object value) {
        FullResult it = (FullResult) value;
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getRequestCode() == this.requestCode;

    }

    public RequestCodeFilter(int requestCode) {
        this.requestCode = requestCode;
    }
}
