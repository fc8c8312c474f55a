/*
 * Maps a GraphQL response to operation data picked by type: 0 gives TosVersionQuery data and any
 * other value gives profile update mutation data.
 */
package app.adapters;

import com.welvolin.graphql.api.TosVersionQuery;
import com.welvolin.graphql.api.UpdateProfileMutation;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;

public final class OperationSerializer implements ResponseFieldMapper {
    public static final OperationSerializer primary = new OperationSerializer(0);
    public static final OperationSerializer secondary = new OperationSerializer(1);
    public final int type;

    @Override
    public final Object map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // The result's class depends on type, so callers must cast to the data class that matches
        // the instance they use.
        switch (type) {
            case 0:
                return TosVersionQuery.readData(reader);
            default:
                return UpdateProfileMutation.readData(reader);
        }
    }

    public OperationSerializer(int type) {
        this.type = type;
    }
}
