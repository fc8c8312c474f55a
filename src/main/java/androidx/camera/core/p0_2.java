/*
 * Adapter whose branch is chosen by a. Its ResponseWriter marshal hands a response object to that
 * object's own marshaller. Its InputFieldWriter marshal writes an operation's variables, a
 * damage-claim input, or three license fields. apply, used as an RxJava mapping, turns a Place
 * into an address lookup through the view model's locationProvider.
 */
package androidx.camera.core;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.welvolin.graphql.api.CancelRentalMutation;
import com.welvolin.graphql.api.GetCouponQuery;
import com.welvolin.graphql.api.GetPriceBreakdownQuery;
import com.welvolin.graphql.api.GetUserQuery;
import com.welvolin.graphql.api.SubmitDamageClaimMutation;
import com.welvolin.graphql.api.UpdateProfileForBackgroundCheckMutation;
import com.welvolin.graphql.api.fragment.RentalInfo;
import com.welvolin.graphql.api.type.DamageClaimInput;
import capture.ImageCaptureCallback;
import locationsearch.LocationSearchViewModel;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import io.reactivex.functions.Function;
import license.verification.DriverLicenseVerificationV2Input;

import java.io.IOException;

public final class p0_2 implements ImageCaptureCallback, ResponseFieldMarshaller, InputFieldMarshaller, Function {
    /**
     * Chooses the branch in both marshal methods; apply does not read it.
     */
    public final int a;

    public final Object b;

    public p0_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void marshal(ResponseWriter jsonReader2) {
        // Kinds other than 1, 2 and 4 fall to the default, which casts b to
        // RentalInfo.RentalPeriod, so any other type of b there throws ClassCastException.
        switch (this.a) {
            case 1:
                ((CancelRentalMutation.PublicCancelRental) this.b).marshaller().marshal(jsonReader2);
                break;
            case 2:
                ((GetCouponQuery.GetCoupon) this.b).marshaller().marshal(jsonReader2);
                break;
            case 4:
                ((GetUserQuery.Viewer) this.b).marshaller().marshal(jsonReader2);
                break;
            default:
                ((RentalInfo.RentalPeriod) this.b).marshaller().marshal(jsonReader2);
                break;
        }
    }

    @Override
    public final void marshal(InputFieldWriter inputFieldWriter) throws IOException {
        // The operations of kinds 3, 5 and 6 marshal their variables() and the input of kind 8
        // marshals itself; every remaining kind is treated as a DriverLicenseVerificationV2Input.
        switch (this.a) {
            case 3:
                ((GetPriceBreakdownQuery) this.b).variables().marshaller().marshal(inputFieldWriter);
                break;
            case 5:
                ((SubmitDamageClaimMutation) this.b).variables().marshaller().marshal(inputFieldWriter);
                break;
            case 6:
                ((UpdateProfileForBackgroundCheckMutation) this.b).variables().marshaller().marshal(inputFieldWriter);
                break;
            case 8:
                ((DamageClaimInput) this.b).marshaller().marshal(inputFieldWriter);
                break;
            default:
                DriverLicenseVerificationV2Input input = (DriverLicenseVerificationV2Input) this.b;
                // The three fields are written by name in this fixed order, with their values
                // passed on as they are.
                inputFieldWriter.writeString("frontId", input.frontId);
                inputFieldWriter.writeString("barcode", input.barcode);
                inputFieldWriter.writeString("selfieId", input.selfieId);
                break;
        }
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        LocationSearchViewModel viewModel = (LocationSearchViewModel) this.b;
        Place place = (Place) obj;
        LatLng latLng = place.getLatLng();
        // A Place without coordinates fails with an Exception, which RxJava sends downstream as an
        // error, and no lookup is made.
        if (latLng != null) {
            return viewModel.locationProvider.getAddress(latLng.latitude, latLng.longitude, 1);
        }
        throw new Exception("latLng is null");
    }
}
