/*
 * Maps a top-level response reader to data for one of two operations: kind 0 reads the preliminary
 * rental agreement query, and any other kind reads the set-default-payment-method mutation.
 */
package app.adapters;

import com.welvolin.graphql.api.AndroidPrelimRentalAgreementQuery;
import com.welvolin.graphql.api.SetDefaultPaymentMethodMutation;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;

public final class RentalAgreementFactory implements ResponseFieldMapper {
    public static final RentalAgreementFactory FIRST = new RentalAgreementFactory(0);
    public static final RentalAgreementFactory SECOND = new RentalAgreementFactory(1);
    /**
     * Only kinds 0 and 1 have shared instances; any other value passed to the constructor behaves
     * like SECOND.
     */
    public final int kind;

    public RentalAgreementFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object map(com.apollographql.apollo.api.internal.ResponseReader responseReader) {
        switch (this.kind) {
            case 0:
                return AndroidPrelimRentalAgreementQuery.readData(responseReader);
            default:
                return SetDefaultPaymentMethodMutation.readData(responseReader);
        }
    }
}
