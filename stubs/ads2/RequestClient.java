/* Stand-in for the mobile-ads SDK's built request: a copy of the builder's state. */
package ads2;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RequestClient {
    public final List<String> deviceIds;
    public final Bundle requestData;

    public RequestClient(RequestBuilderCore builder) {
        this.deviceIds = Collections.unmodifiableList(new ArrayList<>(builder.deviceIds));
        this.requestData = new Bundle(builder.extras);
    }
}
