/*
 * Provides id-keyed mappers for GraphQL results. In apply, id 0 reduces a click-id mutation
 * response to a Boolean. Every other id converts a rate-owner mutation response into a
 * RatingResponse and throws RentalException when the server reports errors. read picks the
 * extend-rental period parser for id 1 and the car-documents car parser otherwise.
 */
package app.deeplink.api;

import app.rentals.RatingResponse;

import com.apollographql.apollo.api.Error;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.welvolin.graphql.api.AndroidRateOwnerMutation;
import com.welvolin.graphql.api.ExtendRentalMutation;
import com.welvolin.graphql.api.GetCarDocumentsQuery;
import com.welvolin.graphql.api.UpdateImpactClickIdMutation;
import com.welvolin.rentals.list.RentalException;

import io.reactivex.functions.Function;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class RatingResultMapper implements Function, ResponseReader.ObjectReader {

    public static final RatingResultMapper IMPACT_CLICK_ID = new RatingResultMapper(0);

    public static final RatingResultMapper EXTEND_RENTAL = new RatingResultMapper(1);

    public static final RatingResultMapper RENTAL_CAR = new RatingResultMapper(2);

    public static final RatingResultMapper RATE_OWNER = new RatingResultMapper(3);

    public final int classId;

    public RatingResultMapper(int i) {
        this.classId = i;
    }

    @Override
    public final Object apply(Object obj) throws RentalException {
        boolean z = false;
        String str;
        int i = this.classId;
        int rating = 0;
        switch (i) {
            case 0: {
                Response response2 = (Response) obj;
                Intrinsics.checkNotNullParameter(response2, "response");
                UpdateImpactClickIdMutation.Data clickIdData = (UpdateImpactClickIdMutation.Data) response2.getData();
                // True needs both data and the updated click id. This branch does not check
                // GraphQL errors, so an error response with no data simply yields false.
                if (!(clickIdData == null || clickIdData.getUpdateUsersImpactClickId() == null)) {
                    z = true;
                }
                return Boolean.valueOf(z);
            }
            default: {
                Response response22 = (Response) obj;
                Intrinsics.checkNotNullParameter(response22, "response");
                String str2 = "";
                // Errors are checked before data, so any error throws even when data came back
                // too. The first error's message is used, or "" if there is no first error or it
                // has no message.
                if (response22.hasErrors()) {
                    List list = response22.getErrors();
                    Intrinsics.checkNotNullExpressionValue(list, "response.errors()");
                    Error graphQLError = (Error) CollectionsKt.firstOrNull(list);
                    if (!(graphQLError == null || (str = graphQLError.getMessage()) == null)) {
                        str2 = str;
                    }
                    throw new RentalException(str2);
                }
                // Data is read again for each field. A missing data object or rate owner gives id
                // "", rating 0 and a null comment.
                AndroidRateOwnerMutation.Data data = (AndroidRateOwnerMutation.Data) response22.getData();
                String str3 = null;
                String id;
                AndroidRateOwnerMutation.RateOwner rateOwner;
                if (data != null && (rateOwner = data.getRateOwner()) != null) {
                    id = rateOwner.getId();
                } else {
                    id = null;
                }
                if (id == null) {
                    id = "";
                }
                AndroidRateOwnerMutation.Data data1 = (AndroidRateOwnerMutation.Data) response22.getData();
                if (data1 != null) {
                    AndroidRateOwnerMutation.RateOwner ratedOwner = data1.getRateOwner();
                    if (ratedOwner != null) {
                        rating = ratedOwner.getRating();
                    }
                }
                AndroidRateOwnerMutation.Data data2 = (AndroidRateOwnerMutation.Data) response22.getData();
                if (data2 != null) {
                    AndroidRateOwnerMutation.RateOwner ratedOwner = data2.getRateOwner();
                    if (ratedOwner != null) {
                        str3 = ratedOwner.getComment();
                    }
                }
                // str2 is still "" here because the error branch threw, so a null comment becomes
                // "". For example, data with no rateOwner yields RatingResponse("", "", 0).
                return new RatingResponse(id, str3 != null ? str3 : str2, rating);
            }
        }
    }

    @Override
    public final Object read(ResponseReader responseReader) {
        switch (this.classId) {
            case 1:
                return ExtendRentalMutation.RentalPeriod.Companion.invoke(responseReader);
            // Id 1 is the only id matched here; ids 0, 2 and 3 all parse a car.
            default:
                return GetCarDocumentsQuery.Car.Companion.invoke(responseReader);
        }
    }
}
