/*
 * Rx function that pairs the stored query with the list of channels found for it in a QueryResult.
 */
package com.welvolin.chat.channels;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import io.reactivex.functions.Function;

public final class QueryResultMapper implements Function {
    public final String query;

    @Override
    public final Object apply(Object result) {
        String query = this.query;
        List channels = (List) result;
        // Both checks throw if the query or the found list is null, before any QueryResult is
        // built.
        Intrinsics.checkNotNullParameter(query, "$query");
        Intrinsics.checkNotNullParameter(channels, "foundChannels");
        return new QueryResult(query, channels);
    }

    public QueryResultMapper(String str) {
        query = str;
    }
}
