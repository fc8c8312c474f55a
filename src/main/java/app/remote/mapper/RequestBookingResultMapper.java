/*
 * Turns a RequestBooking mutation response into either a completed Completable or a
 * BookingException. It also acts as an object reader for several generated models picked by type.
 * apply uses no type and behaves alike on every instance, so bookingMapper's type 0 matters only
 * for read. The default branch of read builds a driver-licence V2 submission straight from the
 * reader.
 */
package app.remote.mapper;

import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.welvolin.booking_flow.data.remote.BookingException;
import com.welvolin.graphql.api.GetPriceBreakdownQuery;
import com.welvolin.graphql.api.RequestBookingMutation;
import com.welvolin.graphql.api.SubmitBGCMutation;
import com.welvolin.graphql.api.ValidatePaymentSourceQuery;
import com.welvolin.graphql.api.fragment.RentalFragment;

import app.evdetro.AndroidDLSubmissionMutation;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import license.verification.CompletionStatus;
import license.verification.VerificationResult;

public final class RequestBookingResultMapper implements Function, ResponseReader.ObjectReader {

    public static final RequestBookingResultMapper bookingMapper
            = new RequestBookingResultMapper(0);
    public static final RequestBookingResultMapper mapperOne
            = new RequestBookingResultMapper(1);
    public static final RequestBookingResultMapper mapperTwo
            = new RequestBookingResultMapper(2);
    public static final RequestBookingResultMapper mapperThree
            = new RequestBookingResultMapper(3);
    public static final RequestBookingResultMapper mapperFour
            = new RequestBookingResultMapper(4);
    public static final RequestBookingResultMapper mapperFive
            = new RequestBookingResultMapper(5);

    // Selects which reader this shared instance performs in read().
    public final int type;

    @Override
    public final Object apply(Object o) throws BookingException {
        Response response = (Response) o;
        RequestBookingMutation.Data data = (RequestBookingMutation.Data) response.getData();
        boolean success = false;
        if (data != null) {
            RequestBookingMutation.RequestBooking requestBooking = data.getRequestBooking();
            if (requestBooking != null) {
                // Only an explicit TRUE passes. A null or false flag, or a missing data or
                // RequestBooking object, leads to the throw below.
                success = Intrinsics.areEqual(requestBooking.getSuccess(), Boolean.TRUE);
            }
        }
        if (!success) {
            RequestBookingMutation.Data data2 = (RequestBookingMutation.Data) response.getData();
            RequestBookingMutation.RequestBooking requestBooking2;
            String message;
            if (data2 == null || (requestBooking2 = data2.getRequestBooking()) == null
                    || (message = requestBooking2.getMessage()) == null) {
                // The message falls back to an empty string when any link on the path is null, so
                // BookingException never receives null.
                message = "";
            }
            throw new BookingException(message);
        }
        // flatMapCompletable in updateBooking subscribes to this already-complete Completable, so
        // the booking call finishes as soon as the check passes.
        return Completable.complete();
    }

    @Override
    public final Object read(ResponseReader responseReader) {
        switch (type) {
            case 1:
                return GetPriceBreakdownQuery.ItemizedBreakdown.Companion.invoke(responseReader);
            case 2:
                return SubmitBGCMutation.BackgroundCheck.Companion.invoke(responseReader);
            case 3:
                return ValidatePaymentSourceQuery.ValidatePaymentMethod.Companion.invoke(responseReader);
            case 4:
                return RentalFragment.File.Companion.invoke(responseReader);
            default:
                {
                    // Type 0 (bookingMapper), type 5 and any unmatched value land here. The FIELDS
                    // indices are 0 typename, 1 result, 2 status, 3 detail text and 4 extra text.
                    ResponseField[] fields = AndroidDLSubmissionMutation.SubmitDriverLicenseVerificationV2.FIELDS;
                    String typename = responseReader.readString(fields[0]);
                    // The status at index 2 is read before the result at index 1, but the
                    // constructor still takes the result before the status.
                    String status = responseReader.readString(fields[2]);
                    // A null string stays null instead of going through safeValueOf; the result
                    // below is handled the same way.
                    CompletionStatus completionStatus = status == null ? null : CompletionStatus.Companion.safeValueOf(status);
                    String result = responseReader.readString(fields[1]);
                    VerificationResult verificationResult = result == null ? null : VerificationResult.Companion.safeValueOf(result);
                    String detailText = responseReader.readString(fields[3]);
                    String extraText = responseReader.readString(fields[4]);
                    return new AndroidDLSubmissionMutation.SubmitDriverLicenseVerificationV2(typename, verificationResult, completionStatus, detailText, extraText);
                }
        }
    }

    public RequestBookingResultMapper(int type) {
        this.type = type;
    }
}
