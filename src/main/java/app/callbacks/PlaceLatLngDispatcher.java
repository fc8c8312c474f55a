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

/**
 * Only f switches on kind. apply, a, b and d each cast target to one fixed type, so target must
 * suit whichever method is called.
 */
public final class PlaceLatLngDispatcher implements
        a1.d_2.c_2, Mapper,
        i5.d_2,
        i5.n_2,
        i5.e_2.b_2 {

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
        j3.a0_2.e(viewModel, "this$0");

        j3.a0_2.e(it, "it");
        LatLng latLng = it.getLatLng();
        // A place without coordinates fails the mapping with an explicit Exception and is never
        // geocoded.
        if (latLng == null) {
            throw new Exception("latLng is null");
        } else {
            return viewModel.locationProvider.reverseGeocode(latLng.a, latLng.b, 1).A();
        }
    }

    @Override
    public final Object a(a1.d_2.a_2 completer) {
        FocusMeteringController controllerObject = (FocusMeteringController) this.target;
        // Queues cancellation with the completer on the controller's executor and returns at once.
        controllerObject.executor.execute(new FocusMeteringTask(controllerObject, completer, 0));
        return "cancelFocusAndMetering";
    }

    @Override
    public final void b(i5.e_2.a_2 itemWriter) throws IOException {
        DamageClaimInput.writeDamagedAreas((DamageClaimInput) this.target, itemWriter);
    }

    @Override
    public final void d(i5.e_2 writer) throws IOException {
        CancelRentalMutation$variables$1.marshal((CancelRentalMutation) this.target, writer);
    }

    @Override
    public final void f(i5.p_2 writer) {
        // Kind 3 writes the coupon fragments. Every other kind writes target as a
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
