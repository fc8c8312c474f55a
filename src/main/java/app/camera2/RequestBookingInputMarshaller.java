/*
 * Multi-purpose adapter holding an int type and an untyped target, with each interface method
 * casting target to the type it needs. attachCompleter treats target as a PendingCaptureController
 * and stores the completer there. marshal uses type to choose which GraphQL model writes itself to
 * the response writer. writeInput and test ignore type and treat target as a booking input or a
 * search view model.
 */
package app.camera2;

import com.welvolin.explore_car.data.models.CarsResponse;
import com.welvolin.graphql.api.GetDriverRentalsByRentalStateQuery;
import com.welvolin.graphql.api.RequestBookingMutation;
import com.welvolin.graphql.api.UpdateSocialInfoMutation;
import com.welvolin.graphql.api.fragment.Owner;
import com.welvolin.graphql.api.type.RequestBookingInput;
import com.welvolin.search.SearchViewModel;

import app.drareto.FutureBuilder;

import java.io.IOException;

import marshalling.InputMarshaller;
import marshalling.InputWriter;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;

import predicates.PredicateHolder;

public final class RequestBookingInputMarshaller implements FutureBuilder.CompleterResolver, ResponseFieldMarshaller, InputMarshaller, PredicateHolder {

    /**
     * Only marshal reads it: 1, 2 and 3 select specific models, and any other value, such as the 0
     * used by PendingCaptureController, falls to the dealer account branch.
     */
    public final int type;
    public final Object target;

    public RequestBookingInputMarshaller(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object attachCompleter(FutureBuilder.ResultCompleter completer) {
        PendingCaptureController pendingCaptureController = (PendingCaptureController) this.target;
        pendingCaptureController.pendingCompleter = completer;
        // Returns a descriptive string naming the wait and the controller; the completer itself is
        // resolved later by the controller's capture callback.
        return "WaitForRepeatingRequestStart[" + pendingCaptureController + "]";
    }

    @Override
    public final void marshal(ResponseWriter jsonReader2) {
        switch (this.type) {
            case 1:
                GetDriverRentalsByRentalStateQuery.Edge.writeTo((GetDriverRentalsByRentalStateQuery.Edge) this.target, jsonReader2);
                return;
            case 2:
                RequestBookingMutation.RequestBooking.marshalRequestBooking((RequestBookingMutation.RequestBooking) this.target, jsonReader2);
                return;
            case 3:
                UpdateSocialInfoMutation.Location.marshal((UpdateSocialInfoMutation.Location) this.target, jsonReader2);
                return;
            default:
                Owner.IccDealerAccount.marshalFields((Owner.IccDealerAccount) this.target, jsonReader2);
                return;
        }
    }

    @Override
    public final void writeInput(InputWriter inputWriter) throws IOException {
        RequestBookingInput.writeTo((RequestBookingInput) this.target, inputWriter);
    }

    @Override
    public final boolean test(Object obj) {
        // Delegates to SearchViewModel.isSameQuery; the argument must be a CarsResponse or the
        // cast throws ClassCastException.
        return SearchViewModel.isSameQuery((SearchViewModel) this.target, (CarsResponse) obj);
    }
}
