/*
 * Packs several small callbacks into one class: the int given at construction picks the behavior,
 * and the held Object is cast to whatever that behavior needs. As an RxJava Function, id 0 turns a
 * click id string into the tracker's Single<Boolean>, and any other id maps a rental-by-id GraphQL
 * response to a Rental. The two marshal methods serve Apollo's input and response writers, each
 * forwarding to the held object's marshaller. Pairing an id with an object of another type fails
 * with ClassCastException only when the method is called.
 */
package app.deeplink.api;

import app.flexbox.AppUtils;

import com.apollographql.apollo.api.Error;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.welvolin.graphql.api.AndroidUpdateBelsaroTokenMutation;
import com.welvolin.graphql.api.ExtendRentalMutation;
import com.welvolin.graphql.api.GetCarDocumentsQuery;
import com.welvolin.graphql.api.GetPaymentInformationQuery;
import com.welvolin.graphql.api.GetQuaroDorByIdQuery;
import com.welvolin.graphql.api.GetUserQuery;
import com.welvolin.graphql.api.fragment.RentalFragment;
import com.welvolin.graphql.api.type.RentalWhereInput;
import com.welvolin.rentals.list.RentalException;
import com.welvolin.rentals.model.Rental;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class GraphQlResultMapper implements Function, InputFieldMarshaller, ResponseFieldMarshaller {

    /**
     * Holds an ImpactTracker, a Ref.ObjectRef that receives the rental, or a GraphQL mutation,
     * input or data object, depending on classId.
     */
    public final Object $rental;
    public final int classId;

    public GraphQlResultMapper(Object obj, int i) {
        this.classId = i;
        this.$rental = obj;
    }

    @Override
    public final Object apply(Object obj) throws RentalException {
        switch (this.classId) {
            case 0: {
                ImpactTracker impactTracker = (ImpactTracker) this.$rental;
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(impactTracker, "this$0");
                Intrinsics.checkNotNullParameter(str, "it");
                // A blank id, such as the "" that ClickIdResponseCallback emits on failure,
                // short-circuits to false without calling the tracker.
                if (StringsKt.isBlank(str)) {
                    Single<Boolean> just = Single.just(false);
                    Intrinsics.checkNotNullExpressionValue(just, "just(false)");
                    return just;
                }
                return impactTracker.trackClickId(str);
            }
            default: {
                // The holder both receives the mapped rental and supplies the return value, so any
                // other code sharing this ObjectRef sees the same result.
                Ref.ObjectRef rentalHolder = (Ref.ObjectRef) this.$rental;
                Response response2 = (Response) obj;
                Intrinsics.checkNotNullParameter(rentalHolder, "$rental");
                Intrinsics.checkNotNullParameter(response2, "response");
                Unit unit = null;
                GetQuaroDorByIdQuery.Data data = (GetQuaroDorByIdQuery.Data) response2.getData();
                GetQuaroDorByIdQuery.Viewer viewer;
                GetQuaroDorByIdQuery.Rentals rentals;
                List<GetQuaroDorByIdQuery.Edge> edges;
                GetQuaroDorByIdQuery.Edge edge;
                GetQuaroDorByIdQuery.Node node;
                GetQuaroDorByIdQuery.Node.Fragments fragments;
                RentalFragment rentalFragment;
                // Only the first edge is used. An empty edge list, or a null at any step of the
                // chain, counts as no rental.
                if (data != null && (viewer = data.getViewer()) != null && (rentals = viewer.getRentals()) != null
                        && (edges = rentals.getEdges()) != null
                        && (edge = CollectionsKt.firstOrNull(edges)) != null
                        && (node = edge.getNode()) != null && (fragments = node.getFragments()) != null
                        && (rentalFragment = fragments.getRentalFragment()) != null) {
                    rentalHolder.element = AppUtils.toRental(rentalFragment);
                    unit = Unit.INSTANCE;
                }
                // Errors are checked only when no rental was found, so a response with both data
                // and errors still returns the rental. With no rental and errors present, the
                // first error's message goes into the RentalException, or "" if it has none; for
                // example errors ["Rental not found"] throw with that text.
                if (unit == null) {
                    if (response2.hasErrors()) {
                        List list = response2.getErrors();
                        Intrinsics.checkNotNullExpressionValue(list, "response.errors()");
                        Error graphQLError = (Error) CollectionsKt.firstOrNull(list);
                        String str2;
                        throw new RentalException(!(graphQLError == null || (str2 = graphQLError.getMessage()) == null) ? str2 : "");
                    }
                    // No data and no errors clears the holder, so this returns null rather than a
                    // rental left over from an earlier use of the same holder.
                    rentalHolder.element = null;
                }
                return (Rental) rentalHolder.element;
            }
        }
    }

    @Override
    public final void marshal(InputFieldWriter inputFieldWriter) throws IOException {
        switch (this.classId) {
            // Id 1 writes the mutation's variables; every other id treats the held object as a
            // RentalWhereInput.
            case 1:
                ((AndroidUpdateBelsaroTokenMutation) this.$rental).variables().marshaller().marshal(inputFieldWriter);
                return;
            default:
                RentalWhereInput.marshal((RentalWhereInput) this.$rental, inputFieldWriter);
                return;
        }
    }

    @Override
    public final void marshal(ResponseWriter responseWriter) {
        switch (this.classId) {
            // Ids 2 to 4 each pick a data type; any other id, 0 and 1 included, is written as
            // GetUserQuery data.
            case 2:
                ((ExtendRentalMutation.Data) this.$rental).marshaller().marshal(responseWriter);
                return;
            case 3:
                ((GetCarDocumentsQuery.Rental) this.$rental).marshaller().marshal(responseWriter);
                return;
            case 4:
                ((GetPaymentInformationQuery.Viewer) this.$rental).marshaller().marshal(responseWriter);
                return;
            default:
                ((GetUserQuery.Data) this.$rental).marshaller().marshal(responseWriter);
                return;
        }
    }
}
