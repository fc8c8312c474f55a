/*
 * Turns an ExtendRental mutation response into either a completed Completable or a
 * BookingException. It also serves as an object reader for generated models, chosen by type. apply
 * ignores type, so all four shared instances behave alike there and differ only in read.
 */
package app.remote.mapper;

import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.welvolin.booking_flow.data.remote.BookingException;
import com.welvolin.graphql.api.ExtendRentalMutation;
import com.welvolin.graphql.api.FindSimilarAvailableCarQuery;
import com.welvolin.graphql.api.GetPriceBreakdownQuery;
import com.welvolin.graphql.api.fragment.UserProfile;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class ExtendRentalResultMapper implements Function, ResponseReader.ObjectReader {

    public static final ExtendRentalResultMapper successMapper
            = new ExtendRentalResultMapper(0);
    public static final ExtendRentalResultMapper mapperOne
            = new ExtendRentalResultMapper(1);
    public static final ExtendRentalResultMapper mapperTwo
            = new ExtendRentalResultMapper(2);
    public static final ExtendRentalResultMapper mapperThree
            = new ExtendRentalResultMapper(3);

    // Selects which reader this shared instance performs in read().
    public final int type;

    @Override
    public final Object apply(Object o) throws BookingException {
        Response response = (Response) o;
        ExtendRentalMutation.Data data = (ExtendRentalMutation.Data) response.getData();
        boolean success = false;
        if (data != null) {
            ExtendRentalMutation.ExtendRental extendRental = data.getExtendRental();
            if (extendRental != null) {
                // Only an explicit TRUE counts as success. A null or false flag, or a missing data
                // or ExtendRental object, leads to the throw below.
                success = Intrinsics.areEqual(extendRental.getSuccess(), Boolean.TRUE);
            }
        }
        if (!success) {
            ExtendRentalMutation.Data data2 = (ExtendRentalMutation.Data) response.getData();
            ExtendRentalMutation.ExtendRental extendRental2;
            String message;
            if (data2 == null || (extendRental2 = data2.getExtendRental()) == null
                    || (message = extendRental2.getMessage()) == null) {
                // The message falls back to an empty string when any link on the path is null, so
                // the exception never carries null.
                message = "";
            }
            throw new BookingException(message);
        }
        // flatMapCompletable in the remote source subscribes to this already-complete Completable,
        // so the call finishes right after the check passes.
        return Completable.complete();
    }

    public ExtendRentalResultMapper(int type) {
        this.type = type;
    }

    @Override
    public final Object read(ResponseReader responseReader) {
        switch (type) {
            case 1:
                return FindSimilarAvailableCarQuery.Offer.Companion.invoke(responseReader);
            case 2:
                return GetPriceBreakdownQuery.LineItem.Companion.invoke(responseReader);
            // Type 0 (successMapper), type 3 and any other value read a UserProfile fragment.
            default:
                return UserProfile.Companion.invoke(responseReader);
        }
    }
}
