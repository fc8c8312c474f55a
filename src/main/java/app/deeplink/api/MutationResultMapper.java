/*
 * Provides shared mapper objects keyed by an int id. apply ignores the id and turns any Unit into
 * false. read uses the id to choose which GraphQL response object to parse from an Apollo
 * ResponseReader.
 */
package app.deeplink.api;

import com.apollographql.apollo.api.internal.ResponseReader;
import com.welvolin.graphql.api.GetCarDocumentsQuery;
import com.welvolin.graphql.api.UpdatePaymentInfoMutation;
import com.welvolin.graphql.api.UploadMissingDocsMutation;

import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class MutationResultMapper implements Function, ResponseReader.ObjectReader {

    /**
     * ImpactTracker.trackClickId uses this mapper to turn the Unit returned by SaveClickIdCallable
     * into false.
     */
    public static final MutationResultMapper FALSE_RESULT = new MutationResultMapper(0);

    public static final MutationResultMapper RENTAL_LOOKUP = new MutationResultMapper(1);

    public static final MutationResultMapper PAYMENT_ACCOUNT = new MutationResultMapper(2);

    public static final MutationResultMapper SUBMIT_DOCUMENT = new MutationResultMapper(3);

    public final int classId;

    public MutationResultMapper(int i) {
        this.classId = i;
    }

    @Override
    public final Object apply(Object obj) {
        // Any input that is not a Unit fails this cast with ClassCastException.
        Intrinsics.checkNotNullParameter((Unit) obj, "it");
        return false;
    }

    @Override
    public final Object read(ResponseReader responseReader) {
        switch (this.classId) {
            case 1:
                return GetCarDocumentsQuery.RentalLookup.Companion.invoke(responseReader);
            case 2:
                return UpdatePaymentInfoMutation.PaymentAccount.Companion.invoke(responseReader);
            // Ids 0 and 3, and any other unmatched id, parse a submitted verification document.
            default:
                return UploadMissingDocsMutation.SubmitVerificationDocument.Companion.invoke(responseReader);
        }
    }
}
