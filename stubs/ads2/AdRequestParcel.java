/* Stand-in for the mobile-ads SDK's request parcel (not served): the fields DisposableHelper reads. */
package ads2;

import java.util.List;

/**
 * An ad request as the ads SDK passes it on: the keywords, birthday (epoch millis) and gender code
 * (1 male, 2 female, anything else unknown) that DisposableHelper.toMediationAdRequest reads.
 */
public final class AdRequestParcel {
    public List keywords;
    public long birthday;
    public int gender;
}
