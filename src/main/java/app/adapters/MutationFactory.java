package app.adapters;

import com.welvolin.graphql.api.ExtendRentalMutation;
import com.welvolin.graphql.api.GetUserQuery;

/**
 * Kind 0 parses rental extension data; any other kind parses user query data.
 */
public final class MutationFactory implements i5.m_2 {
    public static final MutationFactory FIRST = new MutationFactory(0);
    public static final MutationFactory SECOND = new MutationFactory(1);
    public final int kind;

    public MutationFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object a(i5.o_2 responseReader) {
        switch (this.kind) {
            case 0:
                return ExtendRentalMutation.readData(responseReader);
            default:
                return GetUserQuery.parseData(responseReader);
        }
    }
}
