/*
 * Reads top-level data for three operations by kind: 0 the token fetch query, 1 the driver rentals
 * by state query, and 2 or higher the booking request mutation. Kinds 0 and 1 match
 * OperationNameResolver's. Its kind 2 names the first-name mutation, however, so the two classes
 * do not line up at that index.
 */
package app.adapters;

import com.welvolin.graphql.api.AndroidFetchBelsaroTokenQuery;
import com.welvolin.graphql.api.GetDriverRentalsByRentalStateQuery;
import com.welvolin.graphql.api.RequestBookingMutation;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;

public final class RequestFactory implements ResponseFieldMapper {
    public static final RequestFactory FIRST = new RequestFactory(0);
    public static final RequestFactory SECOND = new RequestFactory(1);
    public static final RequestFactory THIRD = new RequestFactory(2);
    public final int kind;

    public RequestFactory(int i) {
        this.kind = i;
    }

    /**
     * Any kind other than 0 or 1, including negative values, reads the booking mutation.
     */
    @Override
    public final Object map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        switch (this.kind) {
            case 0:
                return AndroidFetchBelsaroTokenQuery.readData(reader);
            case 1:
                return GetDriverRentalsByRentalStateQuery.readData(reader);
            default:
                return RequestBookingMutation.readData(reader);
        }
    }
}
