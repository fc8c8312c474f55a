/*
 * Counts down a counter that is shared across a BatchFetcher's calls, decrementing once for each
 * outcome, whether a response or a failure. A failure is also logged at priority 6 through the
 * parent's logger when one is set.
 */
package app.dispatch;

import com.apollographql.apollo.exception.ApolloException;

import calls.QueryCall;

import operations.Response2;

import java.util.concurrent.atomic.AtomicInteger;

public final class FetchCallback extends QueryCall.Callback2 {

    public final AtomicInteger pendingCount;

    public final FetchCall query;

    public final BatchFetcher parent;

    public FetchCallback(BatchFetcher parent, AtomicInteger pendingCount, FetchCall query) {
        this.parent = parent;
        this.pendingCount = pendingCount;
        this.query = query;
    }

    @Override
    public final void onResponse(Response2 response) {
        this.pendingCount.decrementAndGet();
    }

    @Override
    public final void onFailure(ApolloException e) {
        ViewModel logger = this.parent.logger;

        // The parent's logger may be null; in that case a failure is only counted.
        if (logger != null) {
            logger.log(6, "Failed to fetch query: %s", e, this.query.operation);
        }

        // A failure is decremented just as a response is, so it still counts toward completion.
        this.pendingCount.decrementAndGet();
    }

}
