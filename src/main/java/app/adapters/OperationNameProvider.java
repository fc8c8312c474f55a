/*
 * Apollo OperationName adapter that returns the price-breakdown query's name for kind 0 and
 * SubmitBGCMutation's name for any other kind.
 */
package app.adapters;

import com.welvolin.graphql.api.GetPriceBreakdownQuery;
import com.welvolin.graphql.api.SubmitBGCMutation;

import com.apollographql.apollo.api.OperationName;

public final class OperationNameProvider implements OperationName {
    public static final OperationNameProvider FIRST = new OperationNameProvider(0);
    public static final OperationNameProvider SECOND = new OperationNameProvider(1);
    public final int kind;

    public OperationNameProvider(int i) {
        this.kind = i;
    }

    /**
     * Kind is fixed at construction, so one instance always consults the same operation class for
     * its name.
     */
    @Override
    public final String name() {
        switch (this.kind) {
            case 0:
                return GetPriceBreakdownQuery.getOperationName();
            default:
                return SubmitBGCMutation.getOperationName();
        }
    }
}
