/*
 * Supplies an Apollo OperationName whose value comes from a generated operation: kind 0 gives the
 * submitted-reports query and any other kind the last-name update mutation.
 */
package app.adapters;

import com.welvolin.graphql.api.GetSubmittedReportsQuery;
import com.welvolin.graphql.api.UpdateLastNameMutation;

import com.apollographql.apollo.api.OperationName;

public final class MutationNameProvider implements OperationName {
    /**
     * Both branches are covered by these two instances; the name is fetched on each call, not
     * cached.
     */
    public static final MutationNameProvider FIRST = new MutationNameProvider(0);
    public static final MutationNameProvider SECOND = new MutationNameProvider(1);
    public final int kind;

    public MutationNameProvider(int i) {
        this.kind = i;
    }

    @Override
    public final String name() {
        switch (this.kind) {
            case 0:
                return GetSubmittedReportsQuery.getOperationName();
            default:
                return UpdateLastNameMutation.operationName();
        }
    }
}
