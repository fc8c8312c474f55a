/*
 * Parses a GraphQL response into the data type of one of two mutations, selected by kind and
 * shared through two constants.
 */
package app.adapters;

import com.welvolin.graphql.api.ResetPasswordMutation;
import com.welvolin.graphql.api.UpdateImpactClickIdMutation;

import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseReader;

public final class OperationResponseReader implements ResponseFieldMapper {
    public static final OperationResponseReader ZERO = new OperationResponseReader(0);
    public static final OperationResponseReader ONE = new OperationResponseReader(1);
    public final int kind;

    public OperationResponseReader(int kind) {
        this.kind = kind;
    }

    @Override // com.apollographql.apollo.api.internal.ResponseFieldMapper
    public final Object map(ResponseReader responseReader) {
        // Kind 0 reads reset-password data; every other kind reads click-id update data.
        if (this.kind == 0) {
            return ResetPasswordMutation.readData(responseReader);
        }
        return UpdateImpactClickIdMutation.mapData(responseReader);
    }
}
