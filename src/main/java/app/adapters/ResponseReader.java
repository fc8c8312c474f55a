/*
 * Apollo object reader keyed by kind that builds one of four generated models from a nested
 * response object. It shares its simple name with Apollo's ResponseReader interface, so the
 * library type is always written fully qualified in this file.
 */
package app.adapters;

import com.welvolin.graphql.api.CarByIdQuery;
import com.welvolin.graphql.api.GetCarDocumentsQuery;
import com.welvolin.graphql.api.GetRentalRatingQuery;
import com.welvolin.graphql.api.fragment.PaymentInformation;

public final class ResponseReader implements com.apollographql.apollo.api.internal.ResponseReader.ObjectReader {
    public static final ResponseReader FIRST = new ResponseReader(0);
    public static final ResponseReader SECOND = new ResponseReader(1);
    public static final ResponseReader THIRD = new ResponseReader(2);
    public static final ResponseReader FOURTH = new ResponseReader(3);
    public final int kind;

    public ResponseReader(int i) {
        this.kind = i;
    }

    @Override
    public final Object read(com.apollographql.apollo.api.internal.ResponseReader reader) {
        switch (this.kind) {
            case 0:
                return CarByIdQuery.Owner.Companion.invoke(reader);
            case 1:
                return GetCarDocumentsQuery.Car.Companion.invoke(reader);
            case 2:
                return GetRentalRatingQuery.Data.Companion.invoke(reader);
            // Kind 3 and any other unlisted kind read a deposit-on-file entry of the payment
            // information fragment.
            default:
                return PaymentInformation.DepositOnFile.Companion.readDepositOnFile(reader);
        }
    }
}
