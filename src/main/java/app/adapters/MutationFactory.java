/*
 * Turns a top-level response reader into operation data: kind 0 reads an extend-rental mutation
 * result, and any other kind reads a user query result.
 */
package app.adapters;

import com.welvolin.graphql.api.ExtendRentalMutation;
import com.welvolin.graphql.api.GetUserQuery;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;

public final class MutationFactory implements ResponseFieldMapper {
    /**
     * Shared instances, one per branch, so call sites never need to construct their own.
     */
    public static final MutationFactory FIRST = new MutationFactory(0);
    public static final MutationFactory SECOND = new MutationFactory(1);
    public final int kind;

    public MutationFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object map(com.apollographql.apollo.api.internal.ResponseReader responseReader) {
        switch (this.kind) {
            case 0:
                return ExtendRentalMutation.readData(responseReader);
            default:
                return GetUserQuery.parseData(responseReader);
        }
    }
}
