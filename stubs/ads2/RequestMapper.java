/* Stand-in for the mobile-ads SDK's mapping of a request to the parcel sent to the ad service. */
package ads2;

import android.content.Context;

public final class RequestMapper {
    private RequestMapper() {}

    public static AdRequestData toParcel(Context context, RequestClient client) {
        return new AdRequestData(context.getPackageName(), client.deviceIds, client.requestData);
    }
}
