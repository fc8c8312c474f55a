/*
 * Serves both as a GraphQL object reader whose branch is picked by type and as an RxJava function
 * that turns a rental rating query response into a RatingResponse. The five static instances
 * differ only in type, which apply ignores. read maps 0, 1 and 2 to their own readers and every
 * other value, including 3 and 4, to the rental fragment reader.
 */
package app.adapters;

import app.rentals.RatingResponse;
import com.welvolin.graphql.api.AndroidUpdateBelsaroTokenMutation;
import com.welvolin.graphql.api.GetCarDocumentsQuery;
import com.welvolin.graphql.api.GetRentalRatingQuery;
import com.welvolin.graphql.api.SignUpUserMutation;
import com.welvolin.graphql.api.fragment.RentalFragment;
import com.welvolin.rentals.list.RentalException;

import java.util.List;
import com.apollographql.apollo.api.Error;
import com.apollographql.apollo.api.Response;
import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ResponseMapperSelector implements com.apollographql.apollo.api.internal.ResponseReader.ObjectReader, Function {
    public static final ResponseMapperSelector primary = new ResponseMapperSelector(0);
    public static final ResponseMapperSelector secondary = new ResponseMapperSelector(1);
    public static final ResponseMapperSelector tertiary = new ResponseMapperSelector(2);
    public static final ResponseMapperSelector quaternary = new ResponseMapperSelector(3);
    public static final ResponseMapperSelector quinary = new ResponseMapperSelector(4);
    public final int type;

    @Override
    public final Object read(com.apollographql.apollo.api.internal.ResponseReader reader) {
        switch (type) {
            case 0:
                return AndroidUpdateBelsaroTokenMutation.Data.Companion.invoke(reader);
            case 1:
                return GetCarDocumentsQuery.Node.Companion.invoke(reader);
            case 2:
                return SignUpUserMutation.SignUpUser.Companion.invoke(reader);
            default:
                return RentalFragment.Companion.invoke(reader);
        }
    }

    public ResponseMapperSelector(int type) {
        this.type = type;
    }

    // Maps a rating query response; the first error message, if any, is thrown instead.
    @Override
    public final Object apply(Object obj) throws RentalException {
        String message;
        Response response = (Response) obj;
        // A null response throws here before any field is read.
        Intrinsics.checkNotNullParameter(response, "response");
        // Errors take priority over data, so a response that carries both data and errors is still
        // rejected.
        if (response.hasErrors()) {
            List errors = response.getErrors();
            Intrinsics.checkNotNullExpressionValue(errors, "response.errors()");
            Error error = (Error) CollectionsKt.firstOrNull(errors);
            // When there is no first error or its message is null, the message is empty, and the
            // exception is thrown all the same.
            if (error == null || (message = error.getMessage()) == null) {
                message = "";
            }
            throw new RentalException(message);
        }

        // Each missing step in the data chain falls back to a default instead of failing: no data,
        // no rating object or no rental id gives an empty id.
        GetRentalRatingQuery.Data data = (GetRentalRatingQuery.Data) response.getData();
        GetRentalRatingQuery.GetDriversRatingForRental ratingData = data != null ? data.getGetDriversRatingForRental() : null;
        String rentalId = ratingData != null ? ratingData.getRentalId() : null;
        if (rentalId == null) rentalId = "";

        // The data is read again for the rating, and a missing chain gives 0. Example: rental id
        // "r1" with rating 5 yields RatingResponse("r1", "", 5).
        GetRentalRatingQuery.Data data2 = (GetRentalRatingQuery.Data) response.getData();
        GetRentalRatingQuery.GetDriversRatingForRental ratingData2 = data2 != null ? data2.getGetDriversRatingForRental() : null;
        int rating = ratingData2 != null ? ratingData2.getRating() : 0;
        // The second argument is always the empty string.
        return new RatingResponse(rentalId, "", rating);
    }
}
