/*
 * Produces a Branch short link for one offer id through an RxJava Single. subscribe builds the
 * universal object and link properties, then passes generateShortUrl a kind-0 ResponseAdapter that
 * forwards the resulting URL or error to the emitter. Each subscription builds and requests a new
 * link.
 */
package io;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import kotlin.jvm.internal.Intrinsics;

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
    public final void subscribe(SingleEmitter emitter) {
        String carId = this.carId;
        String carPhoto = this.carPhoto;
        // These checks throw if the id, the photo or the version holder is null, before any Branch
        // object is built.
        Intrinsics.checkNotNullParameter(carId, "$carId");
        Intrinsics.checkNotNullParameter(carPhoto, "$carPhoto");
        Intrinsics.checkNotNullParameter(owner, "this$0");

        io.branch.indexing.BranchUniversalObject link = new io.branch.indexing.BranchUniversalObject();

        // For id "42" the canonical identifier is "offers/42", and both the "offers" metadata and
        // the "offerID" control parameter carry "42".
        link.setCanonicalIdentifier(Intrinsics.stringPlus("offers/", carId));
        link.setContentImageUrl(carPhoto);
        link.setContentIndexingMode(io.branch.indexing.BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);

        io.branch.referral.util.ContentMetadata linkProperties = new io.branch.referral.util.ContentMetadata();
        linkProperties.addCustomMetadata("offers", carId);
        link.setContentMetadata(linkProperties);

        io.branch.referral.util.LinkProperties universalObject = new io.branch.referral.util.LinkProperties();
        universalObject.setChannel("Android");
        universalObject.setCampaign("Share Listing");
        universalObject.setStage("Request Car");
        universalObject.setFeature("sharing");
        // Tags carry the installed version name and code, so the zero fallback shows up as the tag
        // "0".
        universalObject.addTag(owner.versionName);
        universalObject.addTag(String.valueOf(owner.versionCode));
        universalObject.addTag("Android");
        universalObject.addControlParameter("offerID", carId);

        link.generateShortUrl(owner.context, universalObject, new ResponseAdapter(emitter, 0));
    }

}
