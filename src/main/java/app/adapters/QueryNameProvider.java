/*
 * OperationName source that switches on kind: 0 returns the phone-summary query's name, and
 * anything else returns the rental rating query's name.
 */
package app.adapters;

import com.welvolin.graphql.api.AndroidGetUserPhoneSummaryQuery;
import com.welvolin.graphql.api.GetRentalRatingQuery;

import com.apollographql.apollo.api.OperationName;

public final class QueryNameProvider implements OperationName {
    public static final QueryNameProvider FIRST = new QueryNameProvider(0);
    public static final QueryNameProvider SECOND = new QueryNameProvider(1);
    public final int kind;

    public QueryNameProvider(int i) {
        this.kind = i;
    }

    /**
     * No name is stored here; each call goes back to the generated class for it.
     */
    @Override
    public final String name() {
        switch (this.kind) {
            case 0:
                return AndroidGetUserPhoneSummaryQuery.operationName();
            default:
                return GetRentalRatingQuery.getOperationName();
        }
    }
}
