/*
 * Returns a GraphQL operation name chosen by kind, with one shared instance for each of the two
 * kinds.
 */
package app.adapters;

import com.welvolin.graphql.api.AndroidUpdateBelsaroTokenMutation;
import com.welvolin.graphql.api.UpdatePaymentInfoMutation;

import com.apollographql.apollo.api.OperationName;

public final class MutationNameProvider2 implements OperationName {
    public static final MutationNameProvider2 ZERO = new MutationNameProvider2(0);
    public static final MutationNameProvider2 ONE = new MutationNameProvider2(1);
    public final int kind;

    public MutationNameProvider2(int kind) {
        this.kind = kind;
    }

    @Override // com.apollographql.apollo.api.OperationName
    public final String name() {
        int kind = this.kind;
        // Any nonzero kind, not only 1, yields the payment update name; kind 0 yields the token
        // update name.
        if (kind != 0) {
            return UpdatePaymentInfoMutation.getOperationName();
        }
        return AndroidUpdateBelsaroTokenMutation.operationName();
    }
}
