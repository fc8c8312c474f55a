package io;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds a share link for a car listing and emits the resulting link string, or an error, through
 * the given emitter.
 */
public final class ListingShareEmitter implements SingleOnSubscribe {

    public final String carId;
    public final String carPhoto;
    public final AppVersionInfo owner;

    public ListingShareEmitter(String carId, String carPhoto, AppVersionInfo owner) {
        this.carId = carId;
        this.carPhoto = carPhoto;
        this.owner = owner;
    }

    @Override
    public final void c(SingleEmitter emitter) {
        String carId = this.carId;
        String carPhoto = this.carPhoto;
        Intrinsics.checkNotNullParameter(carId, "$carId");
        Intrinsics.checkNotNullParameter(carPhoto, "$carPhoto");
        Intrinsics.checkNotNullParameter(owner, "this$0");

        xb0.a_2 link = new xb0.a_2();

        // Sets the link path as "offers/" plus the car id; for example id 42 gives "offers/42".
        link.a = Intrinsics.stringPlus("offers/", carId);
        link.e = carPhoto;
        link.g = xb0.a_2.b_2.PUBLIC;

        zb0.b_2 linkProperties = new zb0.b_2();
        // The "offers" property is what the handler reads to open the offers screen when the link
        // is clicked.
        linkProperties.w.put("offers", carId);
        link.f = linkProperties;

        zb0.d_2 universalObject = new zb0.d_2();
        universalObject.f = "Android";
        universalObject.g = "Share Listing";
        universalObject.d = "Request Car";
        universalObject.b = "sharing";
        universalObject.a.add(owner.versionName);
        universalObject.a.add(String.valueOf(owner.versionCode));
        universalObject.a.add("Android");
        universalObject.e.put("offerID", carId);

        // The adapter with kind 0 forwards the created link or its error to the emitter.
        link.a(owner.context, universalObject, new ResponseAdapter(emitter, 0));
    }

}
