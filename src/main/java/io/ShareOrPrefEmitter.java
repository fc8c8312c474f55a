/*
 * Emits one string into an RxJava Single in one of two modes, fixed by which constructor was used.
 * Mode 0 builds a Branch short link for an owner id and photo URL, adds version tags from the
 * AppVersionInfo in source, and lets a kind-0 QueryResponseAdapter complete the emitter. Mode 1
 * reads a string from the cache's shared preferences under key and emits it, substituting
 * fallback. The fields are shared between modes, so in mode 0 key holds the owner id and fallback
 * holds the photo URL.
 */
package io;

import com.welvolin.utils.android.SharedPrefsHcCache;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import kotlin.jvm.internal.Intrinsics;

public final class ShareOrPrefEmitter implements SingleOnSubscribe {

    /**
     * Selects the branch taken in subscribe. source must be an AppVersionInfo for mode 0 and a
     * SharedPrefsHcCache for mode 1.
     */
    public final int mode;
    public final Object source;
    public final String key;
    public final String fallback;

    public ShareOrPrefEmitter(String key, String photo, AppVersionInfo version) {
        mode = 0;
        this.key = key;
        this.fallback = photo;
        this.source = version;
    }

    public ShareOrPrefEmitter(SharedPrefsHcCache source, String key, String fallback) {
        this.mode = 1;
        this.source = source;
        this.key = key;
        this.fallback = fallback;
    }


    @Override
    public final void subscribe(SingleEmitter emitter) {
        switch (mode) {
            case 0: {
                String ownerId = key;
                String ownerPhoto = fallback;
                Intrinsics.checkNotNullParameter(ownerId, "$ownerId");
                Intrinsics.checkNotNullParameter(ownerPhoto, "$ownerPhoto");
                Intrinsics.checkNotNullParameter(((AppVersionInfo) source), "this$0");

                io.branch.indexing.BranchUniversalObject link = new io.branch.indexing.BranchUniversalObject();

                // For owner "7" the canonical identifier is "owners/7", with "owners" metadata and
                // an "ownerID" control parameter of "7".
                link.setCanonicalIdentifier(Intrinsics.stringPlus("owners/", ownerId));
                link.setContentImageUrl(ownerPhoto);
                link.setContentIndexingMode(io.branch.indexing.BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);

                io.branch.referral.util.ContentMetadata linkProperties = new io.branch.referral.util.ContentMetadata();
                linkProperties.addCustomMetadata("owners", ownerId);
                link.setContentMetadata(linkProperties);

                io.branch.referral.util.LinkProperties universalObject = new io.branch.referral.util.LinkProperties();
                universalObject.setChannel("Android");
                universalObject.setCampaign("Share Owner");
                universalObject.setStage("Owner Profile");
                universalObject.setFeature("sharing");
                universalObject.addTag(((AppVersionInfo) source).versionName);
                universalObject.addTag(String.valueOf(((AppVersionInfo) source).versionCode));
                universalObject.addTag("Android");
                universalObject.addControlParameter("ownerID", ownerId);
                // navPage "owner/profile" is the same value BranchDeepLinkHandler matches for its
                // owner-profile route.
                universalObject.addControlParameter("navPage", "owner/profile");

                link.generateShortUrl((((AppVersionInfo) source).context), universalObject,
                        new QueryResponseAdapter(emitter, 0));
                break;
            }
            default:
                SharedPrefsHcCache prefs = (SharedPrefsHcCache) source;
                Intrinsics.checkNotNullParameter(prefs, "this$0");
                Intrinsics.checkNotNullParameter(key, "$key");
                Intrinsics.checkNotNullParameter(fallback, "$default");
                // The stored value defaults to the fallback here, and the fallback also applies when
                // the read returns null.
                String str = prefs.getSharedPref().getString(key, fallback);
                if (str == null) {
                    str = fallback;
                }

                // fallback passed the null check above, so str is never null here, which the
                // Single emitter would otherwise reject.
                emitter.onSuccess(str);
        }
    }
}
