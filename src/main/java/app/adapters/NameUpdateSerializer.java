/*
 * Maps a GraphQL response to the data of one of two name-related mutations, chosen by type. The
 * two static instances hold 0 and 1.
 */
package app.adapters;

import com.welvolin.graphql.api.UpdateFirstNameMutation;
import com.welvolin.graphql.api.UpdateSocialInfoMutation;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;

public final class NameUpdateSerializer implements ResponseFieldMapper {
    public static final NameUpdateSerializer primary = new NameUpdateSerializer(0);
    public static final NameUpdateSerializer secondary = new NameUpdateSerializer(1);
    public final int type;

    @Override
    public final Object map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // Only 0 selects the first name mutation. Any other value, not just 1, reads the social
        // info mutation data.
        switch (type) {
            case 0:
                return UpdateFirstNameMutation.readData(reader);
            default:
                return UpdateSocialInfoMutation.readData(reader);
        }
    }

    public NameUpdateSerializer(int type) {
        this.type = type;
    }
}
