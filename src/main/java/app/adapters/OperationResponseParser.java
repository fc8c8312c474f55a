/*
 * Parses a GraphQL response into the data type of one of two mutations, chosen by kind and shared
 * through two constants.
 */
package app.adapters;

import com.welvolin.graphql.api.AndroidRateOwnerMutation;
import com.welvolin.graphql.api.SignUpUserMutation;

import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseReader;

public final class OperationResponseParser implements ResponseFieldMapper {
    public static final OperationResponseParser ZERO = new OperationResponseParser(0);
    public static final OperationResponseParser ONE = new OperationResponseParser(1);
    public final int kind;

    public OperationResponseParser(int kind) {
        this.kind = kind;
    }

    @Override // com.apollographql.apollo.api.internal.ResponseFieldMapper
    public final Object map(ResponseReader responseReader) {
        // Kind 0 parses a rate-owner result; any other value parses sign-up data.
        if (this.kind == 0) {
            return AndroidRateOwnerMutation.parseData(responseReader);
        }
        return SignUpUserMutation.readData(responseReader);
    }
}
