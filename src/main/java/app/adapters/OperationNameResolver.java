/*
 * Returns a GraphQL operation name chosen by kind: 0 is AndroidFetchBelsaroTokenQuery, 1 the
 * driver rentals by rental state query, and 2 or any other value the first-name update mutation.
 */
package app.adapters;

import com.welvolin.graphql.api.AndroidFetchBelsaroTokenQuery;
import com.welvolin.graphql.api.GetDriverRentalsByRentalStateQuery;
import com.welvolin.graphql.api.UpdateFirstNameMutation;

import com.apollographql.apollo.api.OperationName;

public final class OperationNameResolver implements OperationName {
    public static final OperationNameResolver FIRST = new OperationNameResolver(0);
    public static final OperationNameResolver SECOND = new OperationNameResolver(1);
    /**
     * THIRD (kind 2) is served by the default branch, so any kind above 2 behaves the same way.
     */
    public static final OperationNameResolver THIRD = new OperationNameResolver(2);
    public final int kind;

    public OperationNameResolver(int i) {
        this.kind = i;
    }

    /**
     * Each call reads the name through the chosen operation's own accessor instead of holding a
     * copy.
     */
    @Override
    public final String name() {
        switch (this.kind) {
            case 0:
                return AndroidFetchBelsaroTokenQuery.getOperationName();
            case 1:
                return GetDriverRentalsByRentalStateQuery.operationName();
            default:
                return UpdateFirstNameMutation.operationName();
        }
    }
}
