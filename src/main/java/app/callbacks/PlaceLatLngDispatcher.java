/*
 * Groups a place mapper, a resolver that cancels focus metering, and Apollo marshallers behind one
 * target object. Only f switches on kind. apply, a, b and d each cast target to one fixed type, so
 * the caller must pair the target with the method it will call.
 */
package app.callbacks;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.welvolin.graphql.api.CancelRentalMutation;
import com.welvolin.graphql.api.CancelRentalMutation$variables$1;
import com.welvolin.graphql.api.GetCouponQuery;
import com.welvolin.graphql.api.ViewerUserSummaryQuery;
import com.welvolin.graphql.api.type.DamageClaimInput;

import addressconfirm.AddressConfirmViewModel;
import rx.Mapper;

import java.io.IOException;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseWriter;
import kotlin.jvm.internal.Intrinsics;

public final class PlaceLatLngDispatcher implements
        CallbackToFutureAdapter.Resolver, Mapper,
        InputFieldMarshaller,
        ResponseFieldMarshaller,
        InputFieldWriter.ListWriter {

    public final Object target;

    public final int kind;

    public PlaceLatLngDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object value) throws Exception {
        AddressConfirmViewModel viewModel = (AddressConfirmViewModel) this.target;
        Place it = (Place) value;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");

        Intrinsics.checkNotNullParameter(it, "it");
        LatLng latLng = it.getLatLng();
        // A place with no LatLng throws a plain Exception instead of being geocoded.
        if (latLng == null) {
            throw new Exception("latLng is null");
        } else {
            // The LatLng fields a and b are passed to reverseGeocode in that order, and A() is
            // called on its result.
            return viewModel.locationProvider.reverseGeocode(latLng.a, latLng.b, 1).A();
        }
    }

    @Override
    public final Object a(CallbackToFutureAdapter.Completer completer) {
        FocusMeteringController controllerObject = (FocusMeteringController) this.target;
        // The cancel runs on the controller's executor as FocusMeteringTask kind 0, and the method
        // returns a fixed name string.
        controllerObject.executor.execute(new FocusMeteringTask(controllerObject, completer, 0));
        return "cancelFocusAndMetering";
    }

    @Override
    public final void b(InputFieldWriter.ListItemWriter itemWriter) throws IOException {
        // Writes the damaged areas of a DamageClaimInput target as list items.
        DamageClaimInput.writeDamagedAreas((DamageClaimInput) this.target, itemWriter);
    }

    @Override
    public final void d(InputFieldWriter writer) throws IOException {
        CancelRentalMutation$variables$1.marshal((CancelRentalMutation) this.target, writer);
    }

    @Override
    public final void f(ResponseWriter writer) {
        // Kind 3 writes coupon fragments; any other kind casts target to
        // ViewerUserSummaryQuery.Viewer.
        switch (kind) {
            case 3: {
                GetCouponQuery.GetCoupon.Fragments.marshal((GetCouponQuery.GetCoupon.Fragments) this.target,
                        writer);
                break;
            }
            default: {
                ViewerUserSummaryQuery.Viewer.marshal((ViewerUserSummaryQuery.Viewer) this.target, writer);
                break;
            }
        }
    }

}
