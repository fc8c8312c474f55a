/*
 * Describes a piece of shareable content and turns it into a deep-link request. The content is
 * identifiers, title, description, image, keywords, index mode and a ContentMetadata bag. share
 * builds link properties through buildLinkProperties and adds source=android to their params. It
 * then creates the link synchronously and hands the URL to the listener, or it gives the listener
 * to the session for a callback. The current session's syncLinkGeneration setting picks between
 * the two. The object is also Parcelable, and CREATOR must read fields in exactly the order
 * writeToParcel writes them.
 */
package app.content;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import linking.AppSession;
import linking.LinkError;
import linking.AppUpdateContext;
import linking.CreateLinkRequest;
import linking.LinkBuilder;
import linking.ContentKey;

import content.ContentMetadata;
import content.ShareLinkConfig;

public final class UniversalObject implements Parcelable {

    /**
     * Enum fields are restored by ordinal, so reordering or inserting IndexMode constants changes
     * how already-written parcels decode.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            UniversalObject universalObject = new UniversalObject();
            universalObject.timestamp = parcel.readLong();
            universalObject.canonicalIdentifier = parcel.readString();
            universalObject.canonicalUrl = parcel.readString();
            universalObject.title = parcel.readString();
            universalObject.description = parcel.readString();
            universalObject.imageUrl = parcel.readString();
            // skipped legacy value
            parcel.readLong();
            // An ordinal outside the enum's range throws ArrayIndexOutOfBoundsException.
            universalObject.indexMode = IndexMode.values()[parcel.readInt()];
            // keywords is final, so the deserialized list is copied into it rather than assigned;
            // a null list leaves it empty.
            ArrayList list = (ArrayList) parcel.readSerializable();
            if (list != null) {
                universalObject.keywords.addAll(list);
            }
            universalObject.metadata = (ContentMetadata) parcel.readParcelable(ContentMetadata.class.getClassLoader());
            universalObject.localIndexMode = IndexMode.values()[parcel.readInt()];
            return universalObject;
        }

        @Override
        public final Object[] newArray(int size) {
            return new UniversalObject[size];
        }
    };
    /**
     * The string fields default to empty so the TextUtils.isEmpty checks in buildLinkProperties
     * skip them until they are set.
     */
    public String canonicalIdentifier = "";
    public String canonicalUrl = "";
    public String description = "";
    /**
     * Set together with indexMode and carried through the parcel, but buildLinkProperties reads
     * only indexMode.
     */
    public IndexMode localIndexMode;
    public ContentMetadata metadata = new ContentMetadata();
    public String title = "";
    /**
     * Creation time in epoch milliseconds from the constructor, replaced by the parcelled value
     * when read back.
     */
    public long timestamp;
    /**
     * <p> Variable holding the indexing mode. By default it is public </p>
     */
    public IndexMode indexMode;
    public final ArrayList<String> keywords = new ArrayList<String>();
    /**
     * Unlike the other strings this has no empty default, so it is null until set and stays null
     * across a parcel round trip.
     */
    public String imageUrl;

    public UniversalObject() {
        // A chained assignment, so both modes start as PUBLIC.
        this.localIndexMode = this.indexMode = IndexMode.PUBLIC;
        timestamp = System.currentTimeMillis();
    }

    /**
     * In sync mode the listener is always called on this thread, receiving (null, null) when the
     * builder has no session. In async mode a missing session is reported as a LinkError with code
     * -101 and no request is made. Either way the properties are built from this object's fields
     * as they are at the time of the call.
     */
    public final void share(Context context, final ShareLinkConfig linkShareSheetConfiguration, final AppSession.LinkCreateListener shareCreateListener){

        if (AppSession.current.settings.syncLinkGeneration) {

            final LinkBuilder linkProperties = buildLinkProperties(context, linkShareSheetConfiguration);
            String url = null;
            if (linkProperties.session != null) {
                // When the builder already has params, that same object is reused, so the source
                // key is added to it in place rather than to a copy.
                JSONObject params = linkProperties.params == null ? new JSONObject() : linkProperties.params;
                try {
                    // A JSONException here is only printed; the link is still requested without
                    // the source key.
                    params.put("source", "android");
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                // The sync branch passes no callback and false, where the async branch passes the
                // listener and true; the URL comes back as the return value.
                url = linkProperties.session.createLink(new CreateLinkRequest(linkProperties.context, linkProperties.alias, linkProperties.type, linkProperties.tags,
                        linkProperties.channel, linkProperties.feature, linkProperties.stage, linkProperties.campaign,
                        params, null, false, linkProperties.defaultToLongUrl));
            }
            // Reached even when there is no session, in which case url is still null.
            shareCreateListener.onLinkCreate(url, null);
        } else {
            final LinkBuilder linkProperties = buildLinkProperties(context, linkShareSheetConfiguration);
            if (linkProperties.session != null) {
                JSONObject params = linkProperties.params == null ? new JSONObject() : linkProperties.params;
                try {
                    params.put("source", "android");
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                // The return value is ignored here; the result reaches the listener through the
                // request.
                linkProperties.session.createLink(new CreateLinkRequest(linkProperties.context, linkProperties.alias, linkProperties.type, linkProperties.tags,
                        linkProperties.channel, linkProperties.feature, linkProperties.stage, linkProperties.campaign,
                        params, shareCreateListener, true, linkProperties.defaultToLongUrl));
            } else {
                shareCreateListener.onLinkCreate(null, new LinkError("session has not been initialized", -101));
            }

        }
    }

    /**
     * Copies only the non-null share config fields onto a fresh AppUpdateContext, so its defaults
     * survive for the rest. Next it adds the content fields as parameters, skipping empty strings,
     * then flattens the metadata into parameters. The config's extraParams are added last. Because
     * of this order, an extra param sharing a key with a content or metadata key is added after
     * it.
     */
    public final AppUpdateContext buildLinkProperties(final Context context, final ShareLinkConfig linkShareSheetConfiguration) {

        AppUpdateContext linkProperties = new AppUpdateContext(context);
        if (linkShareSheetConfiguration.tags != null) {
            // The tag list is created only when needed, and config tags are appended to any tags
            // the context already has.
            if (linkProperties.tags == null) {
                linkProperties.tags = new ArrayList<String>();
            }
            linkProperties.tags.addAll(linkShareSheetConfiguration.tags);
        }
        if (linkShareSheetConfiguration.feature != null) {
            linkProperties.feature = linkShareSheetConfiguration.feature;
        }
        if (linkShareSheetConfiguration.alias != null) {
            linkProperties.alias = linkShareSheetConfiguration.alias;
        }
        if (linkShareSheetConfiguration.channel != null) {
            linkProperties.channel = linkShareSheetConfiguration.channel;
        }
        if (linkShareSheetConfiguration.stage != null) {
            linkProperties.stage = linkShareSheetConfiguration.stage;
        }
        if (linkShareSheetConfiguration.campaign != null) {
            linkProperties.campaign = linkShareSheetConfiguration.campaign;
        }
        if (!TextUtils.isEmpty(title)) {
            linkProperties.addParameter(ContentKey.ContentTitle.getKey(), title);
        }
        if (!TextUtils.isEmpty(canonicalIdentifier)) {
            linkProperties.addParameter(ContentKey.CanonicalIdentifier.getKey(), canonicalIdentifier);
        }
        if (!TextUtils.isEmpty(canonicalUrl)) {
            linkProperties.addParameter(ContentKey.CanonicalUrl.getKey(), canonicalUrl);
        }
        JSONArray jsonArray = new JSONArray();
        for (String keyword : keywords) {
            jsonArray.put(keyword);
        }
        // Keywords are sent only when there is at least one; for example, keywords a and b become
        // the JSON array ["a","b"].
        if (jsonArray.length() > 0) {
            linkProperties.addParameter(ContentKey.ContentKeyWords.getKey(), jsonArray);
        }

        if (!TextUtils.isEmpty(description)) {
            linkProperties.addParameter(ContentKey.ContentDesc.getKey(), description);
        }
        if (!TextUtils.isEmpty(imageUrl)) {
            linkProperties.addParameter(ContentKey.ContentImgUrl.getKey(), imageUrl);
        }
        // Always added, as the string "true" or "false"; PRIVATE, for example, yields "false".
        linkProperties.addParameter(ContentKey.PublicallyIndexable.getKey(), "" + (indexMode == IndexMode.PUBLIC));

        // Kept as a local because the JSONObject declared next shadows the metadata field for the
        // rest of the method.
        ContentMetadata meta = metadata;

        JSONObject metadata = new JSONObject();
        try {
            if (meta.contentSchema != null) {
                metadata.put(ContentKey.ContentSchema.getKey(), meta.contentSchema.name());
            }
            if (meta.quantity != null) {
                metadata.put(ContentKey.Quantity.getKey(), meta.quantity);
            }
            if (meta.price != null) {
                metadata.put(ContentKey.Price.getKey(), meta.price);
            }
            if (meta.currencyType != null) {
                // Uses toString, where contentSchema and condition use name(), so the value
                // depends on how the currency type renders itself.
                metadata.put(ContentKey.PriceCurrency.getKey(), meta.currencyType.toString());
            }
            if (!TextUtils.isEmpty(meta.sku)) {
                metadata.put(ContentKey.SKU.getKey(), meta.sku);
            }
            if (!TextUtils.isEmpty(meta.productName)) {
                metadata.put(ContentKey.ProductName.getKey(), meta.productName);
            }
            if (!TextUtils.isEmpty(meta.productBrand)) {
                metadata.put(ContentKey.ProductBrand.getKey(), meta.productBrand);
            }
            if (meta.productCategory != null) {
                metadata.put(ContentKey.ProductCategory.getKey(), meta.productCategory.getName());
            }
            if (meta.condition != null) {
                metadata.put(ContentKey.Condition.getKey(), meta.condition.name());
            }
            if (!TextUtils.isEmpty(meta.productVariant)) {
                metadata.put(ContentKey.ProductVariant.getKey(), meta.productVariant);
            }
            if (meta.rating != null) {
                metadata.put(ContentKey.Rating.getKey(), meta.rating);
            }
            if (meta.ratingAverage != null) {
                metadata.put(ContentKey.RatingAverage.getKey(), meta.ratingAverage);
            }
            if (meta.ratingCount != null) {
                metadata.put(ContentKey.RatingCount.getKey(), meta.ratingCount);
            }
            if (meta.ratingMax != null) {
                metadata.put(ContentKey.RatingMax.getKey(), meta.ratingMax);
            }
            if (!TextUtils.isEmpty(meta.addressStreet)) {
                metadata.put(ContentKey.AddressStreet.getKey(), meta.addressStreet);
            }
            if (!TextUtils.isEmpty(meta.addressCity)) {
                metadata.put(ContentKey.AddressCity.getKey(), meta.addressCity);
            }
            if (!TextUtils.isEmpty(meta.addressRegion)) {
                metadata.put(ContentKey.AddressRegion.getKey(), meta.addressRegion);
            }
            if (!TextUtils.isEmpty(meta.addressCountry)) {
                metadata.put(ContentKey.AddressCountry.getKey(), meta.addressCountry);
            }
            if (!TextUtils.isEmpty(meta.addressPostalCode)) {
                metadata.put(ContentKey.AddressPostalCode.getKey(), meta.addressPostalCode);
            }
            if (meta.latitude != null) {
                metadata.put(ContentKey.Latitude.getKey(), meta.latitude);
            }
            if (meta.longitude != null) {
                metadata.put(ContentKey.Longitude.getKey(), meta.longitude);
            }
            // The array is put before it is filled; the object holds a reference to it, so
            // captions added afterwards still appear.
            if (meta.imageCaptions.size() > 0) {
                JSONArray imgCaptionArray = new JSONArray();
                metadata.put(ContentKey.ImageCaptions.getKey(), imgCaptionArray);
                for (String imgCaption : meta.imageCaptions) {
                    imgCaptionArray.put(imgCaption);
                }
            }
            // Custom entries are put after the built-in keys, so a custom key equal to a built-in
            // key replaces that value in the JSON object.
            if (meta.customMetadata.size() > 0) {
                for (String key : meta.customMetadata.keySet()) {
                    metadata.put(key, meta.customMetadata.get(key));
                }
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        // Each flattened metadata entry becomes a separate link parameter rather than one nested
        // object.
        Iterator<String> keys = metadata.keys();
        try {
            while (keys.hasNext()) {
                String key = keys.next();
                linkProperties.addParameter(key, metadata.get(key));
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        // extraParams must be non-null, since entrySet is called on it directly.
        for (Map.Entry<String, String> entry : linkShareSheetConfiguration.extraParams.entrySet()) {
            linkProperties.addParameter(entry.getKey(), entry.getValue());
        }
        return linkProperties;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(timestamp);
        parcel.writeString(canonicalIdentifier);
        parcel.writeString(canonicalUrl);
        parcel.writeString(title);
        parcel.writeString(description);
        parcel.writeString(imageUrl);
        // Placeholder long that keeps the layout in step with the value CREATOR reads and
        // discards.
        parcel.writeLong(0);
        // indexMode must be non-null here; it is written by ordinal.
        parcel.writeInt(indexMode.ordinal());
        // Written as a Serializable ArrayList, matching the readSerializable cast in CREATOR.
        parcel.writeSerializable(keywords);
        parcel.writeParcelable(metadata, flags);
        parcel.writeInt(localIndexMode.ordinal());
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * The order of these constants defines the ordinals stored in parcels.
     */
    public enum IndexMode {
        PUBLIC, PRIVATE
    }

}
