/*
 * Gives the operation names that match MutationFactory's readers: kind 0 names the extend-rental
 * mutation and any other kind the user query.
 */
package app.adapters;

import com.welvolin.graphql.api.ExtendRentalMutation;
import com.welvolin.graphql.api.GetUserQuery;

import com.apollographql.apollo.api.OperationName;

public final class RentalNameProvider implements OperationName {
    public static final RentalNameProvider FIRST = new RentalNameProvider(0);
    public static final RentalNameProvider SECOND = new RentalNameProvider(1);
    public final int kind;

    public RentalNameProvider(int i) {
        this.kind = i;
    }

    /**
     * Kind is fixed per instance, so FIRST and SECOND each report a single operation.
     */
    @Override
    public final String name() {
        switch (this.kind) {
            case 0:
                return ExtendRentalMutation.operationName();
            default:
                return GetUserQuery.getOperationName();
        }
    }
}
