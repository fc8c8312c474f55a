/*
 * Turns a list of queries into one FetchCall each. All calls share the server URL, call factory,
 * store, caches, logger, interceptors and executor set on the Builder. The Builder is filled field
 * by field and read once by the constructor. Each call is fixed to network-only fetching with
 * default settings and empty metadata, and cancelAll cancels every call in the list.
 */
package app.dispatch;

import adapters.TypeAdapters;

import com.apollographql.apollo.fetcher.ApolloResponseFetchers;

import operations.OperationName;
import operations.Query;

import config.Defaults;

import app.metadata.Metadata;

import okhttp3.Call;
import okhttp3.HttpUrl;

import cache.HttpCache;

import interceptors.Presenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BatchFetcher {

    public final AtomicBoolean cancelled = new AtomicBoolean();

    public final ArrayList<FetchCall> calls;

    public final ViewModel logger;

    public List<OperationName> responses;

    public Cache cache;

    public BatchFetcher(Builder builder) {
        this.logger = builder.logger;
        // Sized to the query count because exactly one call is added per query. The Builder's
        // default empty queries list yields no calls, and cancelAll then does nothing.
        this.calls = new ArrayList<>(builder.queries.size());

        for (Query query : builder.queries) {
            FetchCall.Builder callBuilder = new FetchCall.Builder<>();
            callBuilder.operation = query;
            callBuilder.serverUrl = builder.serverUrl;
            callBuilder.callFactory = builder.callFactory;
            callBuilder.store = builder.store;
            callBuilder.cacheFactory = builder.cacheFactory;
            callBuilder.httpCache = builder.httpCache;
            callBuilder.defaults = Defaults.DEFAULT;
            // Every call fetches from the network only, whatever the shared store holds.
            callBuilder.buffer = ApolloResponseFetchers.NETWORK_ONLY;
            callBuilder.metadata = Metadata.EMPTY;
            callBuilder.logger = builder.logger;
            callBuilder.interceptors = builder.applicationInterceptors;
            callBuilder.cache = builder.cache;
            callBuilder.dispatcher = builder.dispatcher;
            this.calls.add(new FetchCall(callBuilder));
        }

        this.responses = builder.responses;
        this.cache = builder.cache;
    }

    /**
     * Walks the calls in the order their queries were listed and cancels each one.
     */
    public final void cancelAll() {
        for (FetchCall call : this.calls) {
            call.cancel();
        }
    }

    /**
     * responses and queries default to empty lists, so the constructor never iterates null. Any
     * other field left unset reaches the calls as null.
     */
    public static final class Builder {

        public List<OperationName> responses = Collections.emptyList();

        public HttpUrl serverUrl;

        public Call.Factory callFactory;

        public TypeAdapters cacheFactory;

        public HttpCache httpCache;

        public Dispatcher store;

        public ViewModel logger;

        public List<Presenter> applicationInterceptors;

        public List<Query> queries = Collections.emptyList();

        public Executor dispatcher;

        public Cache cache;

    }

}
