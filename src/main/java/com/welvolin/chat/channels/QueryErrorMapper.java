/*
 * Rx function that logs a search failure under the "Query Err" tag and turns it into an empty
 * QueryResult for the same query.
 */
package com.welvolin.chat.channels;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptyList;

import io.reactivex.functions.Function;

public final class QueryErrorMapper implements Function {
    public final String query;

    @Override
    public final Object apply(Object result) {
        String query = this.query;
        Throwable error = (Throwable) result;
        Intrinsics.checkNotNullParameter(query, "$query");
        Intrinsics.checkNotNullParameter(error, "it");
        Log.e("Query Err", error.toString());
        // Returning a value rather than rethrowing lets the caller keep the query while reporting
        // no channels.
        return new QueryResult(query, EmptyList.INSTANCE);
    }

    public QueryErrorMapper(String str) {
        query = str;
    }
}
