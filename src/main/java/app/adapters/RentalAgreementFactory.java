package app.adapters;

import com.welvolin.graphql.api.AndroidPrelimRentalAgreementQuery;
import com.welvolin.graphql.api.SetDefaultPaymentMethodMutation;

/**
 * Kind 0 parses the preliminary rental agreement; any other kind parses the default payment method
 * result.
 */
public final class RentalAgreementFactory implements i5.m_2 {
    public static final RentalAgreementFactory FIRST = new RentalAgreementFactory(0);
    public static final RentalAgreementFactory SECOND = new RentalAgreementFactory(1);
    public final int kind;

    public RentalAgreementFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object a(i5.o_2 responseReader) {
        switch (this.kind) {
            case 0:
                return AndroidPrelimRentalAgreementQuery.readData(responseReader);
            default:
                return SetDefaultPaymentMethodMutation.readData(responseReader);
        }
    }
}
