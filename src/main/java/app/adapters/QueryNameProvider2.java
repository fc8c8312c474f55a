/*
 * Returns a GraphQL operation name chosen by kind, through two shared constants.
 */
package app.adapters;

import com.welvolin.graphql.api.ResetPasswordMutation;
import com.welvolin.graphql.api.UpdateImpactClickIdMutation;

import com.apollographql.apollo.api.OperationName;

public final class QueryNameProvider2 implements OperationName {
    public static final QueryNameProvider2 ZERO = new QueryNameProvider2(0);
    public static final QueryNameProvider2 ONE = new QueryNameProvider2(1);
    public final int kind;

    public QueryNameProvider2(int kind) {
        this.kind = kind;
    }

    @Override // com.apollographql.apollo.api.OperationName
    public final String name() {
        int kind = this.kind;
        // Kind 0 gives the reset-password name. The two remaining branches return the same
        // click-id update name, so every nonzero kind gives that name.
        if (kind == 0) {
            return ResetPasswordMutation.operationName();
        } else if (kind != 1) {
            return UpdateImpactClickIdMutation.getOperationName();
        } else {
            return UpdateImpactClickIdMutation.getOperationName();
        }
    }
}
