package io;

import com.welvolin.utils.android.SharedPrefsHcCache;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import kotlin.jvm.internal.Intrinsics;

/**
 * One emitter with two jobs chosen by mode: 0 builds an owner profile share link, 1 reads a stored
 * string with a fallback.
 */
public final class ShareOrPrefEmitter implements SingleOnSubscribe {

    /**
     * Picks the meaning of the other fields: with mode 0 the source is an AppVersionInfo, with
     * mode 1 it is a SharedPrefsHcCache.
     */
    public final int mode;
    public final Object source;
    public final String key;
    public final String fallback;

    /**
     * In this mode the key is the owner id and the fallback holds the photo.
     */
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
    public final void c(SingleEmitter emitter) {
        switch (mode) {
            case 0: {
                String ownerId = key;
                String ownerPhoto = fallback;
                Intrinsics.checkNotNullParameter(ownerId, "$ownerId");
                Intrinsics.checkNotNullParameter(ownerPhoto, "$ownerPhoto");
                Intrinsics.checkNotNullParameter(((AppVersionInfo) source), "this$0");

                xb0.a_2 link = new xb0.a_2();

                link.a = Intrinsics.stringPlus("owners/", ownerId);
                link.e = ownerPhoto;
                link.g = xb0.a_2.b_2.PUBLIC;

                zb0.b_2 linkProperties = new zb0.b_2();
                linkProperties.w.put("owners", ownerId);
                link.f = linkProperties;

                zb0.d_2 universalObject = new zb0.d_2();
                universalObject.f = "Android";
                universalObject.g = "Share Owner";
                universalObject.d = "Owner Profile";
                universalObject.b = "sharing";
                universalObject.a.add(((AppVersionInfo) source).versionName);
                universalObject.a.add(String.valueOf(((AppVersionInfo) source).versionCode));
                universalObject.a.add("Android");
                universalObject.e.put("ownerID", ownerId);
                // This navPage value must equal the handler's "owner/profile" route, or opening
                // the shared link will not reach the owner profile.
                universalObject.e.put("navPage", "owner/profile");

                link.a((((AppVersionInfo) source).context), universalObject,
                        new QueryResponseAdapter(emitter, 0));
                break;
            }
            default:
                SharedPrefsHcCache prefs = (SharedPrefsHcCache) source;
                Intrinsics.checkNotNullParameter(prefs, "this$0");
                Intrinsics.checkNotNullParameter(key, "$key");
                Intrinsics.checkNotNullParameter(fallback, "$default");
                // The stored value defaults to "" here, so the fallback applies only when the read
                // returns null.
                String str = prefs.getSharedPref().getString(key, "");
                if (str == null) {
                    str = fallback;
                }

                ((SingleEmitter) emitter).onSuccess(str);
        }
    }
}
