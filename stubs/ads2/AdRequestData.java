/* Stand-in for the mobile-ads SDK's request parcel sent to the ad service. */
package ads2;

import android.os.Bundle;

import java.util.List;

public final class AdRequestData {
    public final String packageName;
    public final List<String> deviceIds;
    public final Bundle extras;

    public AdRequestData(String packageName, List<String> deviceIds, Bundle extras) {
        this.packageName = packageName;
        this.deviceIds = deviceIds;
        this.extras = extras;
    }
}
