/*
 * Holds the inputs of an ad request in public, mutable fields that callers set directly. Calling
 * a() then turns the builder itself into an AdRequestConfig. The constructor starts with mode 1, a
 * fresh RequestState and prepared false.
 */
package ads2;

import java.util.ArrayList;

import api.Checks;
import options.AdOptions;

public final class AdRequestBuilder2 {
    public String adUnitId;
    public AdSizeParcel adSizeInfo;
    public AdRequestParcel adRequest;
    public int mode;
    public AdOptions adOptions;
    public NativeSpec nativeSpec;
    public boolean enabled;
    public AdTypeInfo adTypeInfo;
    public MediaSpec mediaSpec;
    public boolean prepared;
    public ArrayList<String> names;
    public PreferenceSetter preferenceSetter;
    public CountPreference countPreference;
    public RequestState state;
    public ArrayList<String> labels;
    public AdSize adSize;

    public AdRequestBuilder2() {
        this.mode = 1;
        this.state = new RequestState();
        this.prepared = false;

    }

    /**
     * Requires the unit id, size info and request to be set; otherwise Checks.notNull fails before
     * any config is built.
     */
    public final AdRequestConfig a() {
        Checks.notNull(this.adUnitId, "ad unit must not be null");
        Checks.notNull(this.adSizeInfo, "ad size must not be null");
        Checks.notNull(this.adRequest, "ad request must not be null");
        return new AdRequestConfig(this);
    }
}
