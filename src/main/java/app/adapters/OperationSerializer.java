package app.adapters;

import com.welvolin.graphql.api.TosVersionQuery;
import com.welvolin.graphql.api.UpdateProfileMutation;

/**
 * Type 0 reads TosVersionQuery data; every other type reads UpdateProfileMutation data.
 */
public final class OperationSerializer implements i5.m_2 {
    public static final OperationSerializer primary = new OperationSerializer(0);
    public static final OperationSerializer secondary = new OperationSerializer(1);
    public final int type;

    @Override
    public final Object a(i5.o_2 reader) {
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
