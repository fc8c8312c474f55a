/*
 * Reads operation data from a top-level response: kind 0 builds the price-breakdown query's data,
 * and any other kind builds SubmitBGCMutation's result.
 */
package app.adapters;

import com.welvolin.graphql.api.GetPriceBreakdownQuery;
import com.welvolin.graphql.api.SubmitBGCMutation;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;

public final class QueryFactory implements ResponseFieldMapper {
    public static final QueryFactory FIRST = new QueryFactory(0);
    public static final QueryFactory SECOND = new QueryFactory(1);
    public final int kind;

    public QueryFactory(int i) {
        this.kind = i;
    }

    /**
     * Matches OperationNameProvider, whose kinds name the same two operations in the same order.
     */
    @Override
    public final Object map(com.apollographql.apollo.api.internal.ResponseReader responseReader) {
        switch (this.kind) {
            case 0:
                return GetPriceBreakdownQuery.readData(responseReader);
            default:
                return SubmitBGCMutation.readData(responseReader);
        }
    }
}
